/*
 * Runs the friend-list and wake-up requests through HttpData and reports to an IFriendPresentImpl.
 * The two replies go to different callbacks, and failures of both go to showLoadFailMsg.
 */
package mivador.teward.mvp.task.model;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FriendBean;
import mivador.teward.mvp.task.present.IFriendPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 我的好友接口model
 */

public class FriendModel {


    /**
     * The wake-up reply is a plain BaseBean and goes to onSuccess; onCompleted is empty, so
     * nothing follows it.
     */
    public void getInviteWakeup(String params, final IFriendPresentImpl listener) {
        HttpData.getInstance().getInviteWakeup(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean info) {
                listener.onSuccess(info);
            }
        });
    }

    /**
     * A FriendBean reply goes to newDatas, which keeps the list apart from the wake-up reply.
     */
    public void getMyFriend(String params, final IFriendPresentImpl listener) {
        HttpData.getInstance().getMyFriend(params, new Observer<FriendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(FriendBean info) {
                listener.newDatas(info);
            }

        });
    }

}
