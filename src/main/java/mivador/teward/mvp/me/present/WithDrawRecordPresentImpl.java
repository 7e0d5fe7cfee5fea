package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.WithDrawRecordBean;
import mivador.teward.mvp.me.model.WithDrawRecordModel;

/**
 * 提现记录 接口实现
 */

public class WithDrawRecordPresentImpl implements OnLoadDataListListener<WithDrawRecordBean> {

    /**
     * View typed to WithDrawRecordBean, matching the typed listener so no cast is needed.
     */
    BaseView<WithDrawRecordBean> splashView;
    Context context;
    WithDrawRecordModel homeModel;

    public WithDrawRecordPresentImpl(BaseView<WithDrawRecordBean> splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        homeModel = new WithDrawRecordModel();
    }

    /**
     * Progress is shown before the call; onSuccess or onFailure hides it.
     */
    public void getWithDrawRecord(String code) {
        splashView.showProgress();
        homeModel.getWithDrawRecord(code, this);
    }

    @Override
    public void onSuccess(WithDrawRecordBean data) {
        // The data is handed over as received, with no null check.
        splashView.newDatas(data);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        // The error goes to the view before progress is hidden.
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }
}
