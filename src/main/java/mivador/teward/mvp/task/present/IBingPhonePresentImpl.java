/*
 * Result callbacks of BingPhonePresentImpl; both success paths receive a BaseBean.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;

public interface IBingPhonePresentImpl {

    void newDatas(BaseBean bean);

    void onSuccess(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
