/*
 * Screen side of TaskPresentImpl: each request there calls showProgress first, and each callback
 * there forwards to the same-named method here and then calls hideProgress.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.GoldBean;
import mivador.teward.bean.ServiceBean;

public interface TaskView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(ServiceBean newsList);

    void onSuccess(GoldBean goldBean);

    void onSuccess2(GoldBean goldBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);


}
