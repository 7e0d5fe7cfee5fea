/*
 * Presenter for the friend screens. getInviteWakeup and getMyFriend show progress and pass the
 * request to a FriendModel, with this presenter as the callback. The three result methods forward
 * FriendBean data, a BaseBean reply or an error to the FriendView and then hide progress. It takes
 * no Context in its constructor.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FriendBean;
import mivador.teward.mvp.task.model.FriendModel;
import mivador.teward.mvp.task.view.FriendView;

public class FriendPresent implements IFriendPresentImpl {

    FriendView friendView;
    /**
     * Model instance that sends both friend requests.
     */
    FriendModel prenticeModel;

    public FriendPresent(FriendView friendView) {

        this.friendView = friendView;
        prenticeModel = new FriendModel();
    }

    /**
     * 唤醒好友
     *
     * @param srt
     */
    public void getInviteWakeup(String srt) {

        friendView.showProgress();
        prenticeModel.getInviteWakeup(srt, FriendPresent.this);

    }

    /**
     * 获取好友信息
     *
     * @param srt
     */
    public void getMyFriend(String srt) {

        friendView.showProgress();
        prenticeModel.getMyFriend(srt, FriendPresent.this);
    }


    @Override
    public void newDatas(FriendBean bean) {

        friendView.newDatas(bean);
        friendView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        friendView.onSuccess(bean);
        friendView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        friendView.showLoadFailMsg(e);
        friendView.hideProgress();
    }

}
