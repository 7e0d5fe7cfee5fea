/*
 * Callbacks that WithDrawPresentImpl implements and hands to WithDrawModel, one per result type
 * plus one for errors.
 */
package mivador.teward.mvp.me.present;

import mivador.teward.adapter.WithdrawBean;
import mivador.teward.bean.GoldBean;

/**
 * WithdrawActivity 接口
 */

public interface IWithDrawPresentImpl {

    void newDatas(WithdrawBean info);

    void onSuccess(GoldBean info);

    void showLoadFailMsg(Throwable t);
}
