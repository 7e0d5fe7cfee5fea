/*
 * Screen side of the sports callbacks, with the same result methods and types as SportsPresentImpl
 * plus progress toggles. A presenter can therefore forward each result one-to-one and then hide
 * progress.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.SportsBean;

public interface SportsView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(SportsBean newsList);

    void onSuccess(BaseBean baseBean);
    void onSuccess1(BaseBean baseBean);
    void onSuccess2(GoldBean goldBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
