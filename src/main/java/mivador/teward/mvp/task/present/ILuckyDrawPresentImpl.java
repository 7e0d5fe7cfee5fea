/*
 * Result callbacks of LuckyDrawPresentImpl: the LuckyBean page data, a DialBeginBean reply, a
 * GoldBean reply, or an error.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.DialBeginBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.LuckyBean;

public interface ILuckyDrawPresentImpl {

    void newDatas(LuckyBean bean);

    void onSuccess(DialBeginBean bean);

    void onSuccess1(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
