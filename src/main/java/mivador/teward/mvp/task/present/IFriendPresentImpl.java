/*
 * Result callbacks of FriendPresent: friend data, a plain BaseBean reply, or an error.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FriendBean;

public interface IFriendPresentImpl {

    void newDatas(FriendBean bean);

    void onSuccess(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
