/*
 * Lists installed apps in three groups and lets the user lock or unlock each one. initData
 * switches app locking on in preferences, starts LockService, asks LockMainPresenter to load app
 * info and builds a grouped RecyclerView over teams. loadAppInfoSuccess splits the loaded apps by
 * their locked and isFaviterApp flags and refreshes the list. A row click flips that app's lock
 * flag, stores the change through CommLockInfoManager and redraws.
 */
package mivador.teward.ui.home;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.githang.groundrecycleradapter.OnChildClickListener;

import mivador.teward.R;
import mivador.teward.adapter.LockListAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.CommLockInfo;
import mivador.teward.bean.LockListBean;
import mivador.teward.db.CommLockInfoManager;
import mivador.teward.mvp.home.model.LockMainContract;
import mivador.teward.mvp.home.present.LockMainPresenter;
import mivador.teward.service.LockService;
import mivador.teward.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class LockListActivity extends BaseActivity implements LockMainContract.View {

    @BindView(R.id.re_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    LockListAdapter mMainAdapter;
    GroupRecyclerAdapter<LockListBean, TitleViewHolder, MainViewHolder> recyclerAdapter;

    /**
     * The groups shown by the adapter; loadAppInfoSuccess clears and refills this list in place
     * rather than replacing it, so it stays the object the adapter was built with.
     */
    List<LockListBean> teams = new ArrayList<>();
    private PackageManager packageManager;
    private CommLockInfoManager mLockInfoManager;
    private LockMainPresenter mLockMainPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_list;
    }

    @Override
    protected void initData() {

        // Turns app locking on in preferences and starts LockService before the app list is
        // loaded.
        SpUtil.getInstance().putBoolean("app_lock_state",true);
        Intent service = new Intent(this, LockService.class);
        startService(service);
        SpUtil.getInstance().getString("lock_apart_title","立即");
        packageManager = getPackageManager();
        mLockInfoManager = new CommLockInfoManager(this);

        mLockMainPresenter= new LockMainPresenter(this,this);
        mLockMainPresenter.loadAppInfo(LockListActivity.this);
        title_tv_title.setText("应用锁");
        relativeLayout.setBackgroundColor(Color.parseColor("#468AFF"));
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_tv_title.setTextColor(getResources().getColor(R.color.white));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMainAdapter = new LockListAdapter(LockListActivity.this);
        // Groups are the LockListBeans in teams and children are each bean's lock infos;
        // getChildCount tells the adapter how many app rows follow each title.
        recyclerAdapter = new GroupRecyclerAdapter<LockListBean, TitleViewHolder, MainViewHolder>(teams) {

            @Override
            protected MainViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MainViewHolder(LayoutInflater.from(LockListActivity.this).inflate(R.layout.item_main_list, parent, false));
            }

            @Override
            protected TitleViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TitleViewHolder(LayoutInflater.from(LockListActivity.this).inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(TitleViewHolder holder, int groupIndex) {
                holder.title.setText(teams.get(groupIndex).getType());
            }

            @Override
            protected void onBindChildViewHolder(MainViewHolder holder, int groupIndex, int childIndex) {
                initData(holder.mAppName, holder.mSwitchCompat, holder.mAppIcon, teams.get(groupIndex).getLockInfos().get(childIndex),holder.is_system);
            }

            @Override
            protected int getChildCount(LockListBean team) {
                return team.getLockInfos().size();
            }
        };
        mRecyclerView.setAdapter(recyclerAdapter);



        // A click flips the app between locked and unlocked, both on the in-memory info and in
        // storage by package name, then redraws every row. The app keeps its group and the titles
        // keep their counts until loadAppInfoSuccess runs again, because grouping happens only
        // there.
        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int groupIndex, int childIndex) {
                if (!teams.get(groupIndex).getLockInfos().get(childIndex).isLocked()) {
                    teams.get(groupIndex).getLockInfos().get(childIndex).setLocked(true);
                    mLockInfoManager.lockCommApplication(teams.get(groupIndex).getLockInfos().get(childIndex).getPackageName());
                } else {
                    teams.get(groupIndex).getLockInfos().get(childIndex).setLocked(false);
                    mLockInfoManager.unlockCommApplication(teams.get(groupIndex).getLockInfos().get(childIndex).getPackageName());
                }
                recyclerAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick(R.id.title_layout_back)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    /**
     * Holds the group title view, looked up once when the row is created.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Caches the four views of an app row so that binding does not search the layout each time.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAppIcon;
        private TextView mAppName;
        private CheckBox mSwitchCompat;
        private TextView is_system;
        public MainViewHolder(View view) {
            super(view);
            mAppIcon = view.findViewById(R.id.app_icon);
            mAppName = view.findViewById(R.id.app_name);
            mSwitchCompat = view.findViewById(R.id.switch_compat);
            is_system = view.findViewById(R.id.is_system);
        }
    }

    /**
     * Fills one app row: label and icon come from PackageManager for the info's ApplicationInfo,
     * the second line of text depends on isSysApp, and the check box mirrors isLocked, so the
     * redraw after a click shows the new state.
     */
    private void initData(TextView mAppName, CheckBox mSwitchCompat, ImageView mAppIcon, CommLockInfo info,TextView is_system) {
        mAppName.setText(packageManager.getApplicationLabel(info.getAppInfo()));
         if(info.isSysApp()){
             is_system.setText("系统应用");
         }else{
             is_system.setText("关键应用，防止隐私泄露");
         }
        if (info.isLocked()) {
            mSwitchCompat.setChecked(true);
        } else {
            mSwitchCompat.setChecked(false);
        }
        ApplicationInfo appInfo = info.getAppInfo();
        Drawable applicationIcon = packageManager.getApplicationIcon(appInfo);
        mAppIcon.setImageDrawable(applicationIcon);
    }

    @Override
    public void newDatas(LockMainContract.Presenter presenter) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void loadAppInfoSuccess(List<CommLockInfo> list) {
        teams.clear();
        // Three passes over the whole list, one per group, and each app lands in exactly one of
        // them: locked apps in group 0, unlocked isFaviterApp apps in group 1, all others in group
        // 2.
        for (int i = 0; i < 3; i++) {
            List<CommLockInfo> listss = new ArrayList<>();
            for (int l = 0; l < list.size(); l++) {
                if (i == 0) {
                    if (list.get(l).isLocked()) {
                        listss.add(list.get(l));
                    }
                } else if (i == 1) {
                    if (list.get(l).isFaviterApp()&&!list.get(l).isLocked()) {
                        listss.add(list.get(l));
                    }
                } else {
                    if(!list.get(l).isFaviterApp()&&!list.get(l).isLocked()) {
                        listss.add(list.get(l));
                    }
                }

            }
            String title = "";
            if (i == 0) {
                // Each title begins with its group's size. Example: with 5 apps, 2 of them locked
                // and 1 an unlocked isFaviterApp app, the titles begin with 2, 1 and 2; a group
                // with no apps is still added.
                title = listss.size() + "个应用已加锁";
            } else if (i == 1) {
                title = listss.size() + "个应用建议加锁";
            } else if (i == 2) {
                title = listss.size() + "个应用未加锁";
            }
            teams.add(new LockListBean(title, listss));
        }
        recyclerAdapter.notifyDataSetChanged();
    }

}
