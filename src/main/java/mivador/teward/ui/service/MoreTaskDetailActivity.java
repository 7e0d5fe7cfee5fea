/*
 * Shows one extra task's details and routes the user's next step by the task's status code.
 * initData takes the task id from the "more" JSON extra and requests the full details. onNext
 * stores the reply in bean, fills the header, the flow text and the example-image strip, and may
 * start a countdown that holds back the main action button. The two action buttons read bean's
 * status to sign up through MoreTaskPresent, open the screenshot upload screen, claim a reward or
 * close the screen. A successful sign-up comes back through onSuccess, a claimed reward opens the
 * double-award screen, and any LoadEvent posted on the EventBus closes this screen.
 */
package mivador.teward.ui.service;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.MoreTaskDetailAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.MoreTaskBean;
import mivador.teward.bean.ServiceBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.LoadEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.MoreTaskPresent;
import mivador.teward.mvp.task.view.MoreTaskView;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.PhotoActivity;
import mivador.teward.util.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Acts as the MoreTaskView for its own presenter; of the view callbacks, only onSuccess does any
 * work.
 */
public class MoreTaskDetailActivity extends BaseActivity implements MoreTaskView {
    @BindView(R.id.more_icon)
    ImageView more_icon;
    @BindView(R.id.more_title)
    TextView more_title;
    @BindView(R.id.more_time) TextView more_time;
    @BindView(R.id.more_coin)
    TextView more_coin;
    @BindView(R.id.flow)
    TextView flow;
    @BindView(R.id.recycler_layout)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tip_tv)
    TextView tip_tv;
    @BindView(R.id.upload_screenshot)
    TextView upload_screenshot;
    @BindView(R.id.example)
    TextView example;
    /**
     * Stays null unless the details reply has a positive time.
     */
    CountDownTimer countDownTimer;
    MoreTaskPresent moreTaskPresent;
    /**
     * Example image paths from the last reply, indexed by adapter position in the click listener;
     * it is set only for statuses that show the image strip.
     */
    List list;
    /**
     * The latest details reply; both click handlers and onSuccess read its status, id and url from
     * here.
     */
    ServiceBean.MoreTaskListBean bean;

    @Override
    protected void initData() {

        // This is paired with the unregister in onDestroy; in between, any LoadEvent finishes this
        // screen.
        EventBus.getDefault().register(this);
        title_tv_title.setText("注册赚金币");
        moreTaskPresent = new MoreTaskPresent(this);
        // Only the task id is used from this extra; every other shown field comes from the details
        // request below.
        final ServiceBean.MoreTaskListBean moreTaskListBean = JSON.parseObject(getIntent().getStringExtra("more"), ServiceBean.MoreTaskListBean.class);
        getMoreTaskDetails(moreTaskListBean.getTaskMoreId()+"");
        adapter = new MoreTaskDetailAdapter(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        // Horizontal, so the example images scroll side by side.
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MoreTaskDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent =new Intent();
                intent.setClass(MoreTaskDetailActivity.this,PhotoActivity.class);
                // The position indexes list, so with "a.png,b.png" a tap at position 1 opens the
                // base url followed by "b.png".
                intent.putExtra("image_url",MyApplication.userBean.getBaseurl()+list.get(position).toString());
                startActivity(intent);
            }
        });
    }

    MoreTaskDetailAdapter adapter;

    /**
     * Sends taskMoreId and the stored user id; onError and onCompleted are empty, so a failed
     * request leaves the views unchanged.
     */
    private void getMoreTaskDetails(String taskMoreId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskMoreId",taskMoreId);
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getMoreTaskDetails(ParamUtil.getParam(params), new Observer<ServiceBean.MoreTaskListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ServiceBean.MoreTaskListBean moreTaskListBean) {
                // bean stays null until this reply arrives; the click handlers ignore taps before
                // then.
                bean =moreTaskListBean;
                // The icon path is relative to the user's base url; the icon is shown
                // circle-cropped, with the default image while loading or on failure.
                Glide.with(MoreTaskDetailActivity.this)
                        .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(more_icon);
                more_title.setText(bean.getTitle());
                // Statuses 3, 4 and 5 show a result view: the reason replaces the flow text, the
                // image strip and textView are hidden, and upload_screenshot is the only action,
                // labelled for claiming on 4 and for confirming on 3 and 5.
                if (bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5) {
                    tip_tv.setText("审核结果");
                    example.setVisibility(View.GONE);
                    flow.setText(bean.getReason());
                    recyclerView.setVisibility(View.GONE);
                    if (bean.getStatus() == 4){
                        upload_screenshot.setBackgroundResource(R.drawable.shape_yellow_btn);
                        upload_screenshot.setText("领取奖励");
                    }else {
                        upload_screenshot.setText("确定");
                    }
                    textView.setVisibility(View.GONE);
                    more_coin.setText(""+bean.getCoin());
                } else {
                    // Status 2 shows the flow and the images with upload_screenshot hidden, and
                    // textView reads as pending.
                    if (bean.getStatus() == 2) {  //待审核
                        textView.setText("待审核");
                        flow.setText(bean.getFlow());
                        // The images arrive as one comma-separated string, so "a.png,b.png"
                        // becomes two entries; Arrays.asList gives a fixed-size list backed by the
                        // array.
                        String[] imgs = bean.getExampleImgs().split(",");
                        list = Arrays.asList(imgs);
                        adapter.loadData(list);
                        more_coin.setText(""+bean.getCoin());
                        upload_screenshot.setVisibility(View.GONE);
                    } else {
                        // Any other status, including 0 and 1, shows the steps to follow; textView
                        // reads as sign-up when the task has no url and as download when it has
                        // one.
                        tip_tv.setText("操作流程");
                        flow.setText(bean.getFlow());
                        String[] imgs = bean.getExampleImgs().split(",");
                        list = Arrays.asList(imgs);
                        adapter.loadData(list);
                        more_coin.setText(""+bean.getCoin());
                        if (TextUtils.isEmpty(bean.getUrl())){
                            textView.setText("立即报名");
                        }else {
                            textView.setText("立即下载");
                        }

                    }
                }
                // time is in seconds: 90 gives a 90000 ms timer that ticks every 1000 ms, and each
                // tick shows the remaining whole seconds.
                if (bean.getTime()>0){
                    // onDestroy cancels the timer; when it ends the action button shows again.
                    countDownTimer=new CountDownTimer(bean.getTime()*1000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            more_time.setText("倒计时"+SportsActivity.convertSecToTimeString(millisUntilFinished/1000));
                        }

                        @Override
                        public void onFinish() {
                            // Uses the same rule as the no-timer branch, so textView stays hidden
                            // for status 3 and above even after the countdown.
                            textView.setVisibility(bean.getStatus() >= 3 ? View.GONE : View.VISIBLE);
                        }
                    }.start();
                    // INVISIBLE rather than GONE keeps textView's space in the layout while the
                    // countdown runs.
                    textView.setVisibility(View.INVISIBLE);
                }else {
                    // status >= 3 covers 3, 4 and 5, where upload_screenshot is the only action;
                    // lower statuses show textView at once and hide the countdown label.
                    textView.setVisibility(bean.getStatus() >= 3 ? View.GONE : View.VISIBLE);
                    more_time.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Claims the task's reward; on success it passes the returned GoldBean to DoubleAwardActivity
     * and closes this screen, and onError does nothing.
     */
    private void getReceiveMoreTask(String taskMoreId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskMoreId",taskMoreId);
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getReceiveMoreTask(ParamUtil.getParam(params), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean goldBean) {
                DoubleAwardActivity.start(goldBean,MoreTaskDetailActivity.this,"下载任务","0");
                finish();
            }
        });
    }

    /**
     * Both action buttons branch on bean's status and agree on 2, 3, 4 and 5; they differ on 0 and
     * 1, where textView signs up only on 0 and upload_screenshot opens UpdaloadActivity on either.
     * Status 1 on textView does nothing.
     */
    @OnClick({R.id.title_layout_back, R.id.textView, R.id.upload_screenshot})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.textView:
                if (bean == null) {
                    break;
                }
                if (bean.getStatus()==3||bean.getStatus()==5){
                    finish();
                }else {
                    // The sign-up result comes back later through onSuccess.
                    if (bean.getStatus() == 0) {
                        getMoreTaskDetail();
                    }else if (bean.getStatus() == 4){
                        //立即领取奖励
                        getReceiveMoreTask(bean.getTaskMoreId()+"");
                    }else if (bean.getStatus() == 2){
                        //待审核
                        ToastUtil.showToast("审核中");
                    }
                }
                break;
            case R.id.upload_screenshot:
                if (bean == null) {
                    break;
                }
                if (bean.getStatus()==3||bean.getStatus()==5){
                 finish();
                }else {
                    if( bean.getStatus() == 0|| bean.getStatus() == 1 ){
                        Intent intent =new Intent(this, UpdaloadActivity.class);
                        intent.putExtra("taskMoreId",bean.getTaskMoreId());
                        startActivity(intent);
                    }else  if (bean.getStatus() == 4){
                        //立即领取奖励
                        getReceiveMoreTask(bean.getTaskMoreId()+"");
                    }else if (bean.getStatus() == 2){
                        //待审核
                        ToastUtil.showToast("审核中");
                    }
                }
                break;
        }
    }

    /**
     * Sends the sign-up through MoreTaskPresent rather than HttpData; it reads bean, so it is
     * called only from the status-0 branch of OnClick, after the details reply.
     */
    private void getMoreTaskDetail() {
        Map params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("taskMoreId",bean.getTaskMoreId());
        moreTaskPresent.getMoreTaskDetail(ParamUtil.getParam(params));
    }

    @Override
    public void newDatas(MoreTaskBean mtb) {

    }

    @Override
    public void onSuccess1(BaseBean baseBean) {

    }

    /**
     * The presenter calls this when sign-up succeeds. A task with a url opens it with an
     * ACTION_VIEW intent, so a download link goes to whichever app handles it; without a url a tip
     * confirms the sign-up. Both paths close the screen.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
        //点击立即报名
        if (!TextUtils.isEmpty(bean.getUrl())){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(bean.getUrl()));
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showTip("报名成功");
            finish();
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Delivered on the main thread whatever thread posted it, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(LoadEvent event) {
        //订阅者的回调方法
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_task_detail;
    }

    /**
     * Unregistering stops LoadEvents from reaching a destroyed activity, and cancelling the timer
     * stops ticks from writing to its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        }
    }
