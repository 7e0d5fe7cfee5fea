/*
 * Builds the home screen of a phone-cleaning app. It starts a wave animation, then scans installed
 * apps for cache and sizes two folders under external storage on a worker thread, while also
 * showing memory, storage and app counts. The worker fills allApplist and wxFileSize, then posts
 * message 1 to mHandler, which stops the animation and draws the results on the main thread.
 * index() fetches the home data into bean, isAdvertTime and lastRedPacketTime, which OnClick reads
 * to gate the red packet, the box and the reward flag. getAdvertising picks a banner or a reward
 * video by platform, and a closed video reports its task through getUpdateTask, which reloads the
 * videos and calls index() again.
 */
package mivador.teward.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.keep.mvplibrary.bean.FileSizeEvent;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.service.AppsInfoServiceImpl;
import com.keep.mvplibrary.uitl.Util;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.HomeAdapter;
import mivador.teward.base.BaseFragment;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.HomeBean;
import mivador.teward.constant.ChatApi;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinBanner;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQ2NativeBanner;
import mivador.teward.qqunion.QQBanner;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.home.AccelerateActivity;
import mivador.teward.ui.home.AppManagerActivity;
import mivador.teward.ui.home.CreatePwdActivity;
import mivador.teward.ui.home.FileClearActivity;
import mivador.teward.ui.home.LockListActivity;
import mivador.teward.ui.home.NetManagerActivity;
import mivador.teward.ui.home.PhoneCleaningActivity;
import mivador.teward.ui.home.RedPacketActivity;
import mivador.teward.ui.home.WxFileClearActivity;
import mivador.teward.ui.service.LuckyDrawActivity;
import mivador.teward.util.FileUtils;
import mivador.teward.util.SpUtil;
import mivador.teward.util.SystemInfoUtils;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.Utils;
import mivador.teward.view.WaveView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class HomeFragment extends BaseFragment {
    /**
     * Shows the server's task list. It is created in initData before index() first runs, so the
     * response can fill it.
     */
    HomeAdapter homeAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.more_layout)
    LinearLayout more_layout;
    /**
     * Total bytes of the two folders summed in getIndex on the worker thread. mHandler shows it
     * after message 1.
     */
    long wxFileSize = 0;

    @BindView(R.id.app_lock_layout)
    LinearLayout app_lock_layout;


    @BindView(R.id.phone_number)
    TextView phone_number;

    @BindView(R.id.file_size)
    TextView file_size;

    @BindView(R.id.home_title)
    TextView home_title;

    @BindView(R.id.wx_file_size)
    TextView wx_file_size;

    @BindView(R.id.textWatcher)
    WaveView mWaveView;

    @BindView(R.id.app_manager_layout)
    LinearLayout mAppManagerLayout;

    @BindView(R.id.phone_cool_layout)
    LinearLayout phone_cool_layout;

    @BindView(R.id.phone_cool_layout2)
    LinearLayout phone_cool_layout2;

    @BindView(R.id.farm_name_layout)
    RelativeLayout farm_name_layout;

    @BindView(R.id.app_name)
    TextView app_name;

    @BindView(R.id.anim_iv)
    ImageView imageView;

    @BindView(R.id.farm_name_tv)
    TextView farm_name_tv;
    @BindView(R.id.phone_accelerate_tv)
    TextView phone_accelerate_tv;
    @BindView(R.id.guard_day_number_tv)
    TextView guard_day_number_tv;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;//头条广告容器
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;//腾讯广告容器
    PangolinBanner pangolinBanner;//穿山甲
    QQBanner qqBanner;//广点通

    /**
     * The reward video players are created in initData only when the step switch is 1. index()
     * loads them under the same check.
     */
    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQ2NativeBanner qq2NativeBanner;
    /**
     * Holds the last home response. It is null until index() first succeeds, and it is read by the
     * video close callbacks and the speed-up tap.
     */
    HomeBean bean;
    /**
     * The box's time from the home data; -1 keeps the box shut until that data (and bean) arrives.
     */
    private int isAdvertTime = -1;

    @BindView(R.id.audit_layout)
    LinearLayout audit_layout;

    /**
     * The server's red packet time. The red packet tap opens its screen only when this is 0, and
     * onResume sets it to -1 until the next response overwrites it.
     */
    private int lastRedPacketTime;

    /**
     * Copied from the home data and handed to homeAdapter after the list is set.
     */
    private int isJoinMoreTask;

    /**
     * Apps with non-zero cache, published by getIndex once filtering ends. The field is volatile
     * so the main thread sees the finished list, and it stays null until then.
     */
    volatile List<AppInfoEntity> allApplist;
    AppsInfoServiceImpl appsInfoService;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Registered before the scan starts, so FileSizeEvent posts during the scan reach
        // onNetworkEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        appsInfoService = new AppsInfoServiceImpl(getActivity());

        // The static image is hidden while the wave animates, and mHandler swaps them back when
        // the scan ends.
        imageView.setVisibility(View.GONE);
        mWaveView.setVisibility(View.VISIBLE);
        mWaveView.setDuration(DURATION);
        mWaveView.setStyle(Paint.Style.FILL);//设置扩散的样式
        mWaveView.setSpeed(SPEED);
        mWaveView.setColor(Color.parseColor("#448AFF"));
        mWaveView.setInterpolator(new AccelerateInterpolator(1));
        mWaveView.start();

        // getIndex does slow package and folder scanning, so it runs off the main thread. Message
        // 1 is sent only after getIndex returns, so the handler reads finished values.
        Runnable task = new Runnable() {
            public void run() {
                // 在子线程中扫描应用缓存和微信文件，完成后通知主线程刷新

                getIndex();
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);

            }
        };
        new Thread(task).start();

        /**
         * 内存
         */
        float availMemory = (float) SystemInfoUtils.getAvailMemory(getActivity()) / SystemInfoUtils.getTotalMemory(getActivity())*100;
        // availMemory is the free share as a percent, so the used share is 100 minus it. For
        // example, 2 GB free of 8 GB gives 25, shown as 75.0. The float cast before dividing keeps
        // the fraction.
        phone_accelerate_tv.setText("空间占用>" + String.format(Locale.getDefault(), " %.1f", 100 - availMemory) + "%");
        /**
         * 应用总个数
         */
        getRunningApp();

        /**
         * 手机存储信息
         */
        Util.SDCardInfo sdCardInfo = Util.getSDCardInfo();
        // Used storage is total minus free from the SD card info, turned into text by
        // Util.convertStorage.
        file_size.setText( Util.convertStorage(sdCardInfo.total-sdCardInfo.free));


        // The adapter gets this fragment and a vertical layout. It must exist before index() so a
        // response can call notifyAdapter on it.
        homeAdapter = new HomeAdapter(this);
        LinearLayoutManager instance = new LinearLayoutManager(getActivity());
        instance.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(instance);
        recyclerView.setAdapter(homeAdapter);

        // Fetches the home data asynchronously. The views it fills change when the response comes.
        index();
        // Channel 2002 hides the app manager entry with INVISIBLE, which keeps its space, and
        // swaps which of the two cool entries shows. Both cool entries open the same screen.
        if (ChatApi.channelid.equals("2002")) {
            mAppManagerLayout.setVisibility(View.INVISIBLE);
            phone_cool_layout2.setVisibility(View.VISIBLE);
            phone_cool_layout.setVisibility(View.GONE);
        } else {
            mAppManagerLayout.setVisibility(View.VISIBLE);
            phone_cool_layout2.setVisibility(View.GONE);
            phone_cool_layout.setVisibility(View.VISIBLE);
        }
        // The step switch controls the reward features (off while no user is loaded, as index()
        // allows). When it is on, the banner slot (place 3) is requested and both incentive video
        // players are created. Both close callbacks read bean, which is only set after index()
        // returns data; the box that plays them stays shut until then.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            //开关-触发走步操作
            getAdvertising(3);
            // Closing this video reports bean's task id to the server. The error and complete
            // callbacks are empty, so only a close triggers the report.
            pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "945551525", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    //            全屏视频关闭任务
                    getUpdateTask("" + bean.getTaskId());

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoComplete() {

                }
            });
            // Same flow for platform 2: closing the video reports bean's task id.
            qqIncentiveVideo = new QQIncentiveVideo("3091338745354494", getActivity(), new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    getUpdateTask("" + bean.getTaskId());
                }

                @Override
                public void onVideoComplete() {

                }
            });
            // The box area shows only with the switch on. Otherwise the coin area, the box area
            // and the title are hidden.
            audit_layout.setVisibility(View.VISIBLE);
        } else {
            farm_name_layout.setVisibility(View.GONE);
            audit_layout.setVisibility(View.GONE);
            home_title.setVisibility(View.GONE);
        }
        // Channel 2010 hides the app lock entry but keeps its space.
        if (ChatApi.channelid.equals("2010")) {
            app_lock_layout.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Counts installed packages that are not system apps, not updated system apps and not stopped,
     * adding each one into appInfoBases. The speed-up screen receives that count. It adds without
     * resetting the field, and initData calls it once.
     */
    public void getRunningApp() {
        List<PackageInfo> apps = getActivity().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < apps.size(); i++) {
            PackageInfo p = apps.get(i);
            String packageNames = p.packageName.split(":")[0];

            // An app with FLAG_STOPPED set, such as one never launched since install or one
            // force-stopped, is left out of the count.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    (p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                    (p.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {

                appInfoBases++;

            }
        }
    }

    /**
     * Fetches the home data for the stored user id and copies its fields into the views and into
     * bean, isAdvertTime, lastRedPacketTime and isJoinMoreTask. With no user loaded it does
     * nothing, which leaves bean null and isAdvertTime at -1. Errors are dropped, so a failed call
     * keeps the old values. It runs from initData, from onResume and after each reported task.
     */
    public void index() {
        if(MyApplication.userBean==null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getHome(ParamUtil.getParam(params), new Observer<HomeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeBean bean) {
                // Reloads both videos for the next play. The players exist only under the same
                // switch value checked in initData.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    pangolinIncentiveVideo.loadAd("945551525", 1);
                    qqIncentiveVideo.loadAD("3091338745354494");
                }
                HomeFragment.this.bean = bean;
                guard_day_number_tv.setText("已守护" + bean.getGuardDay() + "天");
                farm_name_tv.setText(bean.getCoin() + "");
                isAdvertTime = 0;
                // isAdvertTime now holds the server time field, which the box tap compares with 0.
                isAdvertTime = bean.getTime();
                home_title.setText(bean.getTitle());
                lastRedPacketTime = bean.getLastRedPacketTime();

                // If the task list is empty, the list and its header are hidden. They are shown
                // again if a later response brings tasks.
                if (bean.getMoreTaskList().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    more_layout.setVisibility(View.VISIBLE);
                    homeAdapter.notifyAdapter(bean.getMoreTaskList(), false);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    more_layout.setVisibility(View.GONE);
                }
                isJoinMoreTask = bean.getIsJoinMoreTask();
                homeAdapter.setJoinMoreTask(isJoinMoreTask);
            }
        });
    }

    /**
     * Runs on the worker thread. It builds a fresh service, keeps only apps with cache, marks each
     * kept app checked, then sums two folder sizes into wxFileSize.
     */
    private void getIndex(){
        appsInfoService = new AppsInfoServiceImpl(getActivity());
        // The list is filtered in a local one and published to the field only when done, so a tap
        // during the scan sends no list (the cleaning screen then scans for itself).
        List<AppInfoEntity> allApplist = appsInfoService.getAllNonsystemProgramInfo();
        // Walking from the end lets remove() drop an entry without shifting the ones still to
        // visit. With 3 apps where index 1 has no cache, i goes 3, 2, 1, and the removal at i = 2
        // leaves index 0 in place.
        for (int i = allApplist.size(); i > 0; i--) {
            AppInfoEntity appInfoEntity = allApplist.get(i - 1);
            if (appInfoEntity.getCacheSize() == 0) {
                allApplist.remove(appInfoEntity);
            } else {
                appInfoEntity.setChecked(true);
                appInfoEntity.getCacheSize();
            }
        }
        this.allApplist = allApplist;
        // The first folder is assigned and the second is added. Each scan therefore starts fresh
        // rather than adding to an old total.
        wxFileSize = FileUtils.getFolderSize(new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.tencent.mm/MicroMsg"));
        wxFileSize += FileUtils.getFolderSize(new File(Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg"));

    }

    /**
     * Routes each entry tap to its screen. Entries that need storage, overlay or usage access
     * check it first and stop at the first missing one, so the user taps again after granting it.
     */
    @OnClick({R.id.Details_garbage, R.id.app_lock_layout, R.id.imageView10, R.id.app_manager_layout,
            R.id.imageView11, R.id.phone_cool_layout3,R.id.flow_monitoring_layout,R.id.phone_cool_layout,R.id.imageView9,
            R.id.phone_cool_layout2, R.id.phone_accelerate_layout, R.id.file_clear_layout, R.id.wx_clear_layout,R.id.home_title})
    void OnClick(View view) {
        // One intent is reused, and each case sets its target class before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imageView10:
                intent.setClass(getActivity(), LuckyDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.Details_garbage:
            case R.id.home_title:
                if (!hasStorageAndPhonePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                intent.setClass(getActivity(), PhoneCleaningActivity.class);
                // The filtered app list goes to the screen as JSON. If the background scan has not
                // finished, allApplist is still null and the screen scans for itself.
                intent.putExtra("list", JSON.toJSONString(allApplist));
                startActivity(intent);
                break;
            // App lock first needs overlay permission on Android 6.0 and later. If it is missing,
            // the system page opens with request code 0 and the tap stops before the usage check.
            case R.id.app_lock_layout:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getActivity())) {
                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent1.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivityForResult(intent1, 0);
                        return;
                    }
                }
                if (!checkUsagePermission()) return;
                // is_lock reads as true when it was never stored, so the first tap goes to
                // password creation. Otherwise the lock list opens.
                if (SpUtil.getInstance().getBoolean("is_lock", true)) {
                    //尚未设置密码
                    intent.setClass(getActivity(), CreatePwdActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LockListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.file_clear_layout:
                if (!hasStorageAndPhonePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                intent.setClass(getActivity(), FileClearActivity.class);
                startActivity(intent);
                break;

            case R.id.flow_monitoring_layout:

                // Traffic monitoring needs both storage and phone permission and usage access,
                // checked in that order.
                if (!hasStorageAndPhonePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                if (!checkUsagePermission()) return;
                intent.setClass(getActivity(), NetManagerActivity.class);
                startActivity(intent);
                break;

            case R.id.wx_clear_layout:
                if (!hasStorageAndPhonePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                intent.setClass(getActivity(), WxFileClearActivity.class);
                startActivity(intent);
                break;

            // The three cool entries open the speed-up screen with the count from getRunningApp.
            // Unlike the speed-up entry below, they do no usage access check.
            case R.id.phone_cool_layout:
            case R.id.phone_cool_layout2:
            case R.id.phone_cool_layout3:
                intent.setClass(getActivity(), AccelerateActivity.class);
                intent.putExtra("appInfoBases", appInfoBases);
                startActivity(intent);
                break;

            case R.id.phone_accelerate_layout:
                if (!checkUsagePermission()) {
                    return;
                }
                intent.setClass(getActivity(), AccelerateActivity.class);
                intent.putExtra("appInfoBases", appInfoBases);
                // bean is set only after a home response arrives. Before that, no award flag is
                // passed and the screen reads 0.
                if (bean != null) intent.putExtra("isSpeedAward", bean.getIsSpeedAward());
                startActivity(intent);
                break;

            case R.id.app_manager_layout:
                if (!checkUsagePermission()) return;
                intent.setClass(getActivity(), AppManagerActivity.class);
                startActivity(intent);
                break;

            case R.id.imageView9:
                // The red packet tap goes on only when Utils.isFastClick() returns true. It then
                // opens the screen only when lastRedPacketTime is 0.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (lastRedPacketTime != 0) {
                    ToastUtil.showTip("红包雨还未准备好");
                } else {
                    intent.setClass(getActivity(), RedPacketActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.imageView11:
                // The box uses the same isFastClick gate as the red packet.
                if (!Utils.isFastClick()) {
                    return;
                }
                // The box opens only when the server time field is 0 (-1 before the home data).
                // Opening it requests ad place 25, which plays a reward video.
                if (isAdvertTime == 0) {
                    getAdvertising(25);
                } else {
                    ToastUtil.showTip("未到开箱子时间");
                }
                break;
        }
    }

    /**
     * Sum of all FileSizeEvent sizes received by this fragment. Nothing here resets it.
     */
    long finalCacheSizes = 0;//缓存总大小

    /**
     * Runs on the main thread, so the sum needs no locking. The label update waits 200 ms and
     * reads the total at that moment, so a quick burst of events ends on the latest sum. If
     * app_name is not bound, the event still counts but nothing is drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileSizeEvent event) {
        finalCacheSizes += event.getSize();
        if (app_name == null) {
            return;
        }
        app_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                app_name.setText(FileUtils.byteToMB(finalCacheSizes));
            }
        }, 200);

    }

    /**
     * Unregisters from EventBus so no event reaches a destroyed fragment, and releases the
     * platform 2 banner if one was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (qqBanner != null) {
            qqBanner.onDestroy();
        }
    }

    /**
     * Usage access is an app op, not a runtime permission, so it is checked through AppOpsManager.
     * Any mode other than MODE_ALLOWED counts as denied and opens the explanation dialog. Below
     * API 19 the method returns true.
     */
    private boolean checkUsagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getActivity().getPackageName());
            boolean granted = (mode == AppOpsManager.MODE_ALLOWED);
            if (!granted) {
                getPermissionDialog();
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Both storage read and phone state must be granted. Otherwise it requests both with code 18
     * and returns false at once, before the user answers, and callers show the no-permission tip.
     */
    private boolean hasStorageAndPhonePermission() {
        int readExternalStorageResult = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int readPhoneStateResult = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.READ_PHONE_STATE);
        if (readExternalStorageResult == PackageManager.PERMISSION_GRANTED && readPhoneStateResult == PackageManager.PERMISSION_GRANTED) {
            // 已开启文件读取权限时需要做的事务
            return true;
        } else {
            //申请权限，字符串数组内是一个或多个要申请的权限，18是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 18);
            return false;
        }
    }

    /**
     * Shows a full-screen dialog explaining usage access. The go button opens the system usage
     * access settings with request code 1 and closes the dialog. Tapping the background layout or
     * outside the dialog also closes it.
     */
    public void getPermissionDialog() {
        Dialog permissionDialog = new Dialog(mActivity, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_permission_layout, null);
        permissionDialog.setContentView(layout);
        layout.findViewById(R.id.go_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivityForResult(intent, 1);
                permissionDialog.dismiss();
            }
        });
        layout.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
        Window dialogWindow = permissionDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows over the
        // screen.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        permissionDialog.setCancelable(true);
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.show();
    }

    /**
     * 得到对应的广告
     *
     * @param PlaceId
     */
    private void getAdvertising(int PlaceId) {
        // Asks the server which platform serves ad place PlaceId. Place 3 builds a banner, and any
        // other place, here 25 from the box, plays a reward video. Platform 1 uses the Pangolin
        // classes and platform 2 the QQ classes. Any other platform value does nothing, and errors
        // are dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("adPlaceId", PlaceId);
        params.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(params), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (PlaceId == 3) {
                    // Switching platform destroys the other platform's banner and swaps which
                    // container is visible, so only one banner shows.
                    if (bean.getAdPlatform() == 1) {
                        //穿山甲
                        if (qqBanner != null) {
                            qqBanner.onDestroy();
                        }
                        mExpressContainer2.setVisibility(View.GONE);
                        mExpressContainer.setVisibility(View.VISIBLE);
                        pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "945555735");
                    } else if (bean.getAdPlatform() == 2) {
                        //腾讯
                        mExpressContainer.setVisibility(View.GONE);
                        mExpressContainer2.setVisibility(View.VISIBLE);
                        if (pangolinBanner != null) {
                            pangolinBanner.onDestroy();
                        }
                        qqBanner = new QQBanner(getActivity(), mExpressContainer2, "8051639755555412");
                        qqBanner.starte();
                    }
                } else {
                    if (bean.getAdPlatform() == 1) {
                        pangolinIncentiveVideo.starte();
                    } else if (bean.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                }
            }
        });

    }

    /**
     * Reports taskId as done for the current user. On success it reloads both videos for the next
     * play and calls index(), which rereads the coin count and box time. Failures are dropped.
     */
    public void getUpdateTask(String taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        params.put("taskId", taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(params), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean Bean) {
                pangolinIncentiveVideo.loadAd("945551525", 1);
                qqIncentiveVideo.loadAD("3091338745354494");
                index();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the home data each time the screen returns. lastRedPacketTime is set to -1
        // after the call starts. The asynchronous response later overwrites it, and until then the
        // red packet tap shows the not-ready tip.
        index();
        lastRedPacketTime=-1;
    }

    /**
     * Passed to the wave view's setDuration in initData.
     */
    private static final long DURATION = 5000l;
    /**
     * 扩散的速度
     */
    private static final int SPEED = 400;

    /**
     * Count from getRunningApp, passed to the speed-up screen under the key appInfoBases.
     */
    private int appInfoBases = 0;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so
     * handleMessage runs there and may touch views. The worker thread only sends it messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled, and getIndex has already filled allApplist and wxFileSize
            // by the time it arrives. If the user left before the scan ended, the fragment has no
            // activity any more and nothing is drawn.
            if (msg.what == 1 && getActivity() != null) {
                if (mWaveView != null) {
                    mWaveView.stop();
                    mWaveView.setVisibility(View.GONE);
                }
                if(imageView!=null){
                    imageView.setVisibility(View.VISIBLE);
                    app_name.setVisibility(View.GONE);
                }
                List<PackageInfo> packageInfo = getActivity().getPackageManager().getInstalledPackages(0);
                float size = packageInfo.size();
                float size1 = allApplist.size();

                // The percent shown is the share of installed packages without cache. For example,
                // 200 packages with 30 having cache give 100 - 15 = 85.0%. Float division keeps
                // the fraction.
                phone_number.setText(String.format(Locale.getDefault(), " %.1f", 100 - size1 / size * 100) + "%");
                SpannableString msp = new SpannableString(phone_number.getText().toString());
                // The span from the last % to the end resizes only the percent sign, to the pixel
                // size sp2px returns for 19.
                msp.setSpan(new AbsoluteSizeSpan((int) sp2px(getActivity(), 19)), phone_number.getText().toString().lastIndexOf("%"), phone_number.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                phone_number.setText(msp);
                // The folder total from getIndex is turned into text by Util.convertStorage.
                wx_file_size.setText(Util.convertStorage(wxFileSize));
            }
        }
    };



}
