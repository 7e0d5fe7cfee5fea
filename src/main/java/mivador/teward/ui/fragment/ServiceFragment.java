/*
 * Runs the task screen, which shows a seven-day check-in strip, three task lists and the user's
 * coin totals. initData creates the presenter, the adapters and the two reward-video players, then
 * calls index(); index() also runs on every resume, and the presenter answers through newDatas,
 * which fills the whole screen. Tapping today's check-in cell calls getClock, whose result comes
 * back in onSuccess, and getTaskGather results come back in onSuccess2. getAdvertising stores a
 * pending taskId and starts a video; when the video closes, getUpdateTask reports that task, and
 * its success calls index() again. NewPersonAdapter and DayTaskAdapter are given this fragment
 * itself.
 */
package mivador.teward.ui.fragment;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.DayTaskAdapter;
import mivador.teward.adapter.MoreTaskAdapter;
import mivador.teward.adapter.NewPersonAdapter;
import mivador.teward.base.BaseFragment;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.ServiceBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.TaskPresentImpl;
import mivador.teward.mvp.task.view.TaskView;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.service.CarveGoldActivity;
import mivador.teward.ui.service.FarmActivity;
import mivador.teward.ui.service.InterestingAnswerActivity;
import mivador.teward.ui.service.LuckyDrawActivity;
import mivador.teward.ui.service.SportsActivity;
import mivador.teward.ui.service.WelfareRedPackageActivity;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class ServiceFragment extends BaseFragment implements TaskView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sing_tomorrow_number)
    TextView tomorrow;
    @BindView(R.id.daily_recycler)
    RecyclerView daily_recycler;
    @BindView(R.id.welfare_recycler)
    RecyclerView mWelfareRecycler;
    /**
     * The latest result of index(). It is null until newDatas first runs, so click code checks it
     * before reading award flags.
     */
    public ServiceBean taskBean;
    @BindView(R.id.task_progress)
    TextView task_progress;
    @BindView(R.id.task_my_3000_tv)
    TextView task_my_3000_tv;
    @BindView(R.id.task_my_3)
    TextView task_my_3;
    @BindView(R.id.sing_day_number)
    TextView mSingDay;
    @BindViews({R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6, R.id.gold_day7})
    List<TextView> textViews;
    @BindViews({R.id.gold_day_tv1, R.id.gold_day_tv2, R.id.gold_day_tv3, R.id.gold_day_tv4, R.id.gold_day_tv5, R.id.gold_day_tv6, R.id.gold_day_tv7})
    List<TextView> textDay;
    /**
     * Both video players are created in initData. Their onAdClose callbacks are where a pending
     * task gets reported.
     */
    public PangolinIncentiveVideo pangolinIncentiveVideo;
    public QQIncentiveVideo qqIncentiveVideo;
    /**
     * Set by newDatas. getSign checks it against the tapped cell, and onSuccess redraws from it.
     */
    public ServiceBean.SignClockDataBean signClockDataBean;
    MoreTaskAdapter moreTaskAdapter;
    NewPersonAdapter newPersonAdapter;
    DayTaskAdapter dayTaskAdapter;
    public TaskPresentImpl taskPresent;
    /**
     * The task to report when a reward video closes; 0 means there is none. getAdvertising sets
     * it, and newDatas resets it after each refresh.
     */
    private int taskId;
    /**
     * A label set by getTaskGather and read by onSuccess2. It decides whether the reward shows as
     * a toast or opens DoubleAwardActivity.
     */
    private String type;
    @BindView(R.id.service_open_red_envelope_layout)
    LinearLayout TTOK;
    @BindView(R.id.more_layout)
    LinearLayout more_layout;
    private int isJoinMoreTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initData() {
        taskPresent = new TaskPresentImpl(this, getActivity());
        moreTaskAdapter = new MoreTaskAdapter(getActivity());
        newPersonAdapter = new NewPersonAdapter(this);
        dayTaskAdapter = new DayTaskAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(moreTaskAdapter);
        GridLayoutManager manager4 = new GridLayoutManager(getActivity(), 3);
        mWelfareRecycler.setLayoutManager(manager4);
        mWelfareRecycler.setAdapter(newPersonAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(RecyclerView.VERTICAL);
        daily_recycler.setLayoutManager(manager1);
        daily_recycler.setAdapter(dayTaskAdapter);
        index();
        // On close, the task is reported only when taskId is nonzero. A video started with taskId
        // "0", such as the extra-answer award, therefore sends no update.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "PANGOLIN_REWARD_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                // Report the pending task once the reward video is closed
                if (taskId != 0) {
                    getUpdateTask(taskId + "");
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("QQ_REWARD_POS_ID", getActivity(), new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (taskId != 0) {
                    getUpdateTask(taskId + "");
                }
            }

            @Override
            public void onVideoComplete() {

            }

        });
    }


    /**
     * Without a logged-in user this returns without any request, so the screen keeps its last
     * data. The parameters are wrapped by ParamUtil.getParam before they reach the presenter.
     */
    private void index() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        map.put("phoneType", "Android");
        taskPresent.index(ParamUtil.getParam(map));
    }

    /**
     * type is stored before the request so that onSuccess2 can read it when the response arrives.
     */
    public void getTaskGather(int taskId, String type) {
        if (MyApplication.userBean == null) {
            return;
        }
        this.type = type;
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userId", MyApplication.userBean.getUserId() + "");
        taskPresent.getTaskGather(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(ServiceBean taskBean) {
        taskId = 0;
        this.taskBean = taskBean;

        mSingDay.setText(taskBean.getSignClockData().getDays() + "");
        tomorrow.setText(taskBean.getSignClockData().getTomoCoin() + "");
        signClockDataBean = taskBean.getSignClockData();
        // A checked-in day shows task_sing_ok, today's unchecked cell sign_icon, any other day its
        // coin amount on service_sign_icon. This throws if the list has more than 7 entries,
        // because textViews has only 7.
        for (int i = 0; i < signClockDataBean.getDayList().size(); i++) {
            if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.sign_icon);
            } else {
                textViews.get(i).setText(signClockDataBean.getDayList().get(i).getCoin() + "");
                textViews.get(i).setBackgroundResource(R.mipmap.service_sign_icon);
            }
            if (signClockDataBean.getDayList().get(i).getIsClock() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.task_sing_ok);
            } else if (signClockDataBean.getDayList().get(i).getIsToday() != 1) {
                textViews.get(i).setText(signClockDataBean.getDayList().get(i).getCoin() + "");
                textViews.get(i).setBackgroundResource(R.mipmap.service_sign_icon);
            }

        }
        // An empty list hides the section without clearing the adapter; a later non-empty result
        // shows it again.
        if (taskBean.getMoreTaskList().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            more_layout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            more_layout.setVisibility(View.VISIBLE);
            moreTaskAdapter.notifyAdapter(taskBean.getMoreTaskList(), false);
        }
        newPersonAdapter.notifyAdapter(taskBean.getNewTaskList(), false);
        dayTaskAdapter.notifyAdapter(taskBean.getTaskList(), false);
        task_my_3000_tv.setText(taskBean.getCoin() + "");
        // Shows the coin balance converted to money, prefixed with "≈" and followed by the
        // currency sign.
        task_my_3.setText("≈" + taskBean.getCoinToBalance() + "元");
        // The app id and secret from the response are copied into MyApplication's static fields,
        // where other code reads them.
        MyApplication.WX_BINGD_ID = taskBean.getAppID();
        MyApplication.APP__BINGD_SERECET = taskBean.getAppSecret();
        // The progress text reads done/total, for example taskNum 3 and taskTotalNum 10 give
        // "任务进度3/10".
        task_progress.setText("任务进度" + taskBean.getTaskNum() + "/" + taskBean.getTaskTotalNum());
        moreTaskAdapter.setJoinMoreTask(taskBean.getIsJoinMoreTask());
    }


    /**
     * This and the next two TaskView callbacks do nothing, so no loading indicator or load error
     * is ever shown.
     */
    public void showProgress() {

    }


    public void hideProgress() {

    }


    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void onSuccess(GoldBean goldBean) {
        DoubleAwardActivity.start(goldBean, getActivity(), "签到", "PANGOLIN_SIGN_CODE_ID");
        for (int i = 0; i < signClockDataBean.getDayList().size(); i++) {
            if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.task_sing_ok);
            } else {
                textDay.get(i).setText(signClockDataBean.getDayList().get(i).getDay() + "天");
            }
        }
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        if (type.equals("绑定手机号")) {
            ToastUtil.showTip("领取成功");
        } else {
            if(MyApplication.userBean.getStepSwitch()==1){
                DoubleAwardActivity.start(goldBean, getActivity(), type, "PANGOLIN_REWARD_CODE_ID");
            }else {
                DoubleAwardActivity.start(goldBean, getActivity(), type, null);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        index();
    }

    @OnClick({R.id.carve_gold_iv, R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6
            , R.id.gold_day7, R.id.service_movement_gold_layout, R.id.service_red_envelope_farm_layout, R.id.service_lucky_draw_layout,
            R.id.service_open_red_envelope_layout, R.id.service_answer_layout, R.id.answer_one_layout})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.service_answer_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), InterestingAnswerActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.answer_one_layout:
                // Here the extra-answer award passes taskId "0", so closing the ad sends no update
                // request. Before the first index() result there is no award to check.
                if (taskBean != null && taskBean.getIsExtraAward() == 1) {
                    getAdvertising(26, "0");
                }
                break;
            case R.id.service_movement_gold_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), SportsActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.carve_gold_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), CarveGoldActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.service_red_envelope_farm_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), FarmActivity.class);
                startActivity(intent);
                break;
            case R.id.service_lucky_draw_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), LuckyDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.service_open_red_envelope_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), WelfareRedPackageActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.gold_1:
                getSign(0);
                break;
            case R.id.gold_day2:
                getSign(1);
                break;
            case R.id.gold_day3:
                getSign(2);
                break;
            case R.id.gold_day4:
                getSign(3);
                break;
            case R.id.gold_day5:
                getSign(4);
                break;
            case R.id.gold_day6:
                getSign(5);
                break;
            case R.id.gold_day7:
                getSign(6);
                break;
        }
    }

    /**
     * Both the fast-click guard and the today check are needed. Only today's cell may call the
     * check-in endpoint. Before newDatas has run there is no strip yet, and a tap does nothing.
     */
    private void getSign(int i) {
        if (!Utils.isFastClick()) {
            return;
        }
        if (MyApplication.userBean == null || signClockDataBean == null) {
            return;
        }
        // Tapping gold_day3 gives i = 2, so only the third day's isToday flag decides whether a
        // check-in request is sent.
        if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
            getClock();
        } else {
            ToastUtil.showTip("未到签到时间");
        }
    }

    /**
     * getSign has already made sure userBean is not null, so it can be read here.
     */
    private void getClock() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        taskPresent.getClock(ParamUtil.getParam(map));
    }

    /**
     * Returns true when the usage-stats app op is allowed, or when the SDK is older than KITKAT.
     * Otherwise it shows the permission dialog and returns false, so the caller should stop what
     * it was about to do.
     */
    public boolean checkUsagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
            final int mode = appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), getActivity().getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED)
                return true;
            else {
                getPermissionDialog();
                return false;
            }
        }

        return true;
    }

    /**
     * The dialog fills the whole window. go_tv opens the system usage-access settings with request
     * code 1 and then closes the dialog; a tap on dialog_layout, the back key or a touch outside
     * closes it too.
     */
    public void getPermissionDialog() {
        final Dialog permissionDialog = new Dialog(mActivity, R.style.HelpDialog);
        LinearLayout permissionLayout = (LinearLayout) ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_permission_layout, null);
        permissionDialog.setContentView(permissionLayout);
        permissionDialog.findViewById(R.id.go_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivityForResult(intent, 1);
                permissionDialog.dismiss();
            }
        });
        permissionDialog.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });
        Window window = permissionDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is drawn
        // over the screen behind it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        permissionDialog.setCancelable(true);
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.show();
    }

    /**
     * taskId is parsed first, so a non-numeric value throws NumberFormatException before any
     * request is made. A platform value of 1 starts the PangolinIncentiveVideo player, 2 starts
     * the QQIncentiveVideo player, and any other value starts nothing. Request errors are ignored,
     * and the stored taskId stays until the next newDatas.
     */
    public void getAdvertising(int adPlaceId, String taskId) {
        this.taskId = Integer.parseInt(taskId);
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // 1 = Pangolin, 2 = QQ union
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }

    /**
     * A successful update calls index() again, and its newDatas shows the new progress and clears
     * taskId. A failed update leaves the screen and taskId unchanged.
     */
    public void getUpdateTask(String taskId) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("taskId", taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean bean) {
                index();
            }
        });
    }
}
