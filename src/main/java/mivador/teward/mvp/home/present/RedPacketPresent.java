package mivador.teward.mvp.home.present;

import mivador.teward.base.BaseView;
import mivador.teward.bean.GoldBean;
import mivador.teward.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 红包雨领取: sends the coins of the rain and hands the server's reward to the view.
 */
public class RedPacketPresent {

    BaseView<GoldBean> mView;

    public RedPacketPresent(BaseView<GoldBean> view) {
        mView = view;
    }

    public void getRedPacket(String param) {
        // Progress is shown before the request and hidden again in onNext or onError, each time
        // before the result is handed on.
        mView.showProgress();
        HttpData.getInstance().getRedPacket(param, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean bean) {
                mView.hideProgress();
                mView.newDatas(bean);
            }
        });
    }
}
