/*
 * Callbacks for the more-task screen: MoreTaskBean data, matching api/getMoreTask, and two
 * BaseBean results told apart only by method name, plus progress toggles and failure.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.MoreTaskBean;

public interface MoreTaskView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(MoreTaskBean newsList);

    void onSuccess(BaseBean baseBean);
    void onSuccess1(BaseBean baseBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
