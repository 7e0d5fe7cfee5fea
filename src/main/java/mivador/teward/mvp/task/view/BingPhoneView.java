/*
 * Callbacks for the BingPhone screen: progress toggles, a failure hook, and two result methods
 * that both carry only a BaseBean.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.BaseBean;

public interface BingPhoneView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(BaseBean baseBean);
    void onSuccess(BaseBean baseBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
