/*
 * Callbacks for the red draw screen: RedDrawBean data and a RedDrawDetailBean result, matching
 * api/getRedDraw and api/getRedDetail, plus one BaseBean result, progress toggles and failure.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;

public interface RedDrawView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(RedDrawBean newsList);

    void onSuccess(BaseBean baseBean);
    void onSuccess1(RedDrawDetailBean redDrawDetailBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
