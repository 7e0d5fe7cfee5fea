/*
 * Callbacks for the lucky draw screen: LuckyBean data and a DialBeginBean result, the types
 * api/getLucky and api/getLuckyData return, plus a GoldBean result, progress toggles and failure.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.DialBeginBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.LuckyBean;

public interface LuckyDrawView {
    /**
     * 显示进度条
     * */
    void showProgress();

    /**
     * 隐藏进度条
     * */
    void hideProgress();

    void newDatas(LuckyBean newsList);

    void onSuccess(DialBeginBean drawBean);
    void onSuccess1(GoldBean goldBean);

    /**
     * 数据加载失败
     * */
    void showLoadFailMsg(Throwable e);
}
