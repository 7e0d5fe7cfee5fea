package mivador.teward.ui.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.AcclerateListAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.event.AccelerateEvent;
import mivador.teward.pangolin.FeedRecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机加速：结束正在运行的应用的后台进程，逐行从转圈变成打勾
 */
public class AccelerateActivity extends BaseActivity {
    /**
     * Found in initView; must be set before initData uses them.
     */
    TextView title_tv_title;
    TextView accelerate_tv;
    RecyclerView recyclerView;
    AcclerateListAdapter acclerateListAdapter;
    private List<AppInfoEntity> appInfoEntities = new ArrayList<>();
    /**
     * 首页算好的可加速应用数
     */
    private int appInfoBases;
    /**
     * 首页数据里的加速奖励标记（HomeBean.getIsSpeedAward）
     */
    private int isSpeedAward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accelerate;
    }

    @Override
    protected void initView() {
        title_tv_title = findViewById(R.id.title_tv_title);
        accelerate_tv = findViewById(R.id.accelerate_tv);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Count the home screen passed in, 0 if absent; shown only until the scan below replaces
        // it.
        appInfoBases = getIntent().getIntExtra("appInfoBases", 0);
        isSpeedAward = getIntent().getIntExtra("isSpeedAward", 0);
        title_tv_title.setText("手机加速");
        accelerate_tv.setText("有" + appInfoBases + "款应用可加速");
        acclerateListAdapter = new AcclerateListAdapter(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(acclerateListAdapter);
        // Fetched here and captured as final for the worker thread.
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        new Thread(new Runnable() {
            public void run() {
                // Loading labels and icons for every package is slow, so the scan runs off the
                // main thread.
                final List<AppInfoEntity> list = getRunningApp();
                // Posted before any tick, and the main queue runs in order, so every
                // accelerate(position) sees this list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        appInfoEntities = list;
                        acclerateListAdapter.notifyAdapter(appInfoEntities, false);
                        accelerate_tv.setText("有" + appInfoEntities.size() + "款应用可加速");
                    }
                });
                // For each app: kill, wait 400 ms, then tick its row. Ten apps take about 4 s,
                // plus the last 400 ms below.
                for (int i = 0; i < list.size(); i++) {
                    activityManager.killBackgroundProcesses(list.get(i).getPackageName());
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread without posting the finished event.
                        return;
                    }
                    final int position = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            accelerate(position);
                        }
                    });
                }
                try {
                    // 最后一行打勾后再显示完成
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    return;
                }
                // Posted from the worker thread; the MAIN subscriber receives it on the main
                // thread.
                EventBus.getDefault().post(new AccelerateEvent(true));
            }
        }).start();
    }

    /**
     * 非系统、未停止的应用（与首页的计数相同）
     */
    private List<AppInfoEntity> getRunningApp() {
        // Keeps apps that are neither system, updated system nor stopped.
        List<AppInfoEntity> list = new ArrayList<>();
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                    || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                continue;
            }
            final AppInfoEntity entity = new AppInfoEntity();
            entity.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
            entity.setPackageName(packageInfo.packageName);
            entity.setAppIcon(packageInfo.applicationInfo.loadIcon(pm));
            entity.setInstallTime(packageInfo.firstInstallTime);
            // The entity is added without waiting for this callback, so codeSize may still be
            // unset when the list is shown.
            AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                @Override
                public void backData(long size, long dataSize, long codeSize) {
                    entity.setCodeSize(codeSize);
                }
            }).init(getApplicationContext(), packageInfo.packageName);
            list.add(entity);
        }
        return list;
    }

    /**
     * The row's spinner turns into a tick; a row not on screen is ticked at once.
     */
    private void accelerate(int position) {
        // These calls are posted from the worker and can run after the activity is gone.
        if (isDestroyed()) {
            return;
        }
        accelerate_tv.setText("正在加速 " + appInfoEntities.get(position).getAppName());
        // Null when the row is off screen or not laid out yet.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            acclerateListAdapter.getAnim(position, (AcclerateListAdapter.ViewHolder) holder);
        } else {
            // State 2 is the tick; scrolling keeps the current row in view.
            appInfoEntities.get(position).setAnim(2);
            acclerateListAdapter.notifyItemChanged(position);
            recyclerView.scrollToPosition(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccelerateEvent(AccelerateEvent event) {
        accelerate_tv.setText("加速完成");
        // 有广告时换成带信息流广告的同一份应用列表（都已打勾）
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            // No feed is built when there is no user or the switch is not 1.
            new FeedRecycler(this, "YOUR_PANGOLIN_FEED_ID", recyclerView);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
