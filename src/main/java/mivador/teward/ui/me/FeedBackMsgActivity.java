/*
 * Lists feedback messages for the stored user. initData sends the userId to FeedBackMsgPresentImpl
 * and then sets up the RecyclerView with a vertical layout and FeedBackMsgAdapter. newDatas passes
 * the bean's feedbackList to that adapter, and the progress callbacks show or dismiss
 * BaseActivity's loading dialog. A tap on the title-bar back layout posts FeedBackEvent(true) on
 * the default EventBus before finishing.
 */
package mivador.teward.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.adapter.FeedBackMsgAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.FeedBackMsgBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.FeedBackEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.me.present.FeedBackMsgPresentImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedBackMsgActivity extends BaseActivity implements BaseView<FeedBackMsgBean> {
    @BindView(R.id.feed_back_msg_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;//标题
    FeedBackMsgAdapter feedBackMsgAdapter;
    /**
     * Given this activity as both context and view, so its results come back through newDatas.
     */
    FeedBackMsgPresentImpl feedBackMsgPresent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_msg;
    }

    @Override
    protected void initData() {
        mTitle.setText("意见消息");
        feedBackMsgPresent = new FeedBackMsgPresentImpl(this,this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // The request is sent before the adapter is created below; newDatas needs
        // feedBackMsgAdapter, which is set at the end of this method.
        feedBackMsgPresent.index(ParamUtil.getParam(map));
        feedBackMsgAdapter = new FeedBackMsgAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(feedBackMsgAdapter);
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                // Posted before finish so subscribers receive it while this screen closes. The
                // system back key skips OnClick and posts nothing.
                EventBus.getDefault().post(new FeedBackEvent(true));
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void newDatas(FeedBackMsgBean bean) {
        // Hands the whole list to the adapter; what loadData does with earlier rows is up to the
        // adapter.
        feedBackMsgAdapter.loadData(bean.getFeedbackList());
    }

    /**
     * Left empty: a failed load shows no message, and the list stays as it was.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {

    }
}
