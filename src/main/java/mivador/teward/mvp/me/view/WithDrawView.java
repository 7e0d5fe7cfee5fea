/*
 * Screen side of the withdrawal flow, called by WithDrawPresentImpl around each request and again
 * with its results.
 */
package mivador.teward.mvp.me.view;

import mivador.teward.adapter.WithdrawBean;
import mivador.teward.bean.GoldBean;

/**
 * 余额提现 view
 */

public interface WithDrawView {

    void showProgress();

    void newDatas(WithdrawBean info);

    void onSuccess(GoldBean info);

    void showLoadFailMsg(Throwable t);

    void hideProgress();
}
