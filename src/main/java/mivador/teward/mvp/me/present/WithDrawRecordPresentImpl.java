/*
 * Loads the withdrawal record list. getWithDrawRecord shows progress and hands its string and this
 * presenter to WithDrawRecordModel; onSuccess or onFailure gives the WithDrawRecordBean or the
 * error to the view, then hides progress.
 */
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

    BaseView<WithDrawRecordBean> withDrawRecordView;
    Context context;
    WithDrawRecordModel withDrawRecordModel;

    public WithDrawRecordPresentImpl(BaseView<WithDrawRecordBean> withDrawRecordView, Context context) {
        this.withDrawRecordView = withDrawRecordView;
        this.context = context;
        withDrawRecordModel = new WithDrawRecordModel();
    }

    public void getWithDrawRecord(String code) {
        withDrawRecordView.showProgress();
        withDrawRecordModel.getWithDrawRecord(code, this);
    }

    /**
     * The class is typed as OnLoadDataListListener<WithDrawRecordBean>, so data arrives already
     * typed and goes to the view without a cast; newDatas runs before hideProgress.
     */
    @Override
    public void onSuccess(WithDrawRecordBean data) {
        withDrawRecordView.newDatas(data);
        withDrawRecordView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        withDrawRecordView.showLoadFailMsg(t);
        withDrawRecordView.hideProgress();
    }
}
