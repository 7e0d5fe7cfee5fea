/*
 * Shows the device's non-system apps in a list, with storage use from Util, and lets the user tick
 * apps and uninstall them. initData fills the header and sets up the adapter, then loads and sorts
 * the apps on a worker thread. mHandler brings the result back to the main thread and gives it to
 * the adapter. appInfoBases is shared by the handler, the item click listener, the sort menu, the
 * uninstall path and the install receiver, and entries are looked up in it by adapter position.
 * The receiver is registered in initData and unregistered in onDestroy, and it prunes uninstalled
 * packages from that list.
 */
package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.service.AppsInfoServiceImpl;
import com.keep.mvplibrary.uitl.Util;

import mivador.teward.R;
import mivador.teward.adapter.AppManagerAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.dialog.DeleteDialog;
import mivador.teward.util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppManagerActivity extends BaseActivity {
    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.cleaning_ex_lv)
    RecyclerView recyclerView;
    @BindView(R.id.all_cache_tv)
    TextView all_cache_tv;
    @BindView(R.id.pop_tv)
    TextView pop_tv;
    @BindView(R.id.already_installed_number_tv)
    TextView already_installed_number_tv;
    @BindView(R.id.already_installed_number2_tv)
    TextView already_installed_number2_tv;
    @BindView(R.id.installed_percent_tv)
    TextView installed_percent_tv;
    @BindView(R.id.title_tv_back)
    TextView mTitle;
    @BindView(R.id.title_tv_right)
    TextView title_tv_right;
    /**
     * getIndex replaces this reference with a new sorted list; the sort options, the click toggle
     * and the receiver change the list in place.
     */
    private List<AppInfoEntity> appInfoBases = new ArrayList<>();
    AppManagerAdapter appManagerAdapter;
    AppsInfoServiceImpl appsInfoService;
    AppInstallReceiver appInstallReceiver;
    private DeleteDialog deleteDialog;
    /**
     * The handler is created during field initialization, so it is bound to the main thread's
     * looper. Messages sent from worker threads are handled there, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setText("已完成");
                stopAnimation();
                // Passes the list that getIndex built to the adapter, then shows its size in both
                // count labels.
                appManagerAdapter.notifyAdapter(appInfoBases, false);
                already_installed_number_tv.setText("已安装" + appInfoBases.size() + "款软件");
                already_installed_number2_tv.setText("已安装" + appInfoBases.size() + "款软件");
            }
        }
    };
    PopupWindow mPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manager;
    }
    @Override
    protected void initData() {
        mTitle.setText("软件管理");
        title_tv_right.setText("安装包清理");
        all_cache_tv.setText("卸载");
        Util.SDCardInfo sdCardInfo = Util.getSDCardInfo();
        if (sdCardInfo != null) {
            // Percentage of the volume in use: with total 64 GB and free 16 GB, (64 − 16) / 64 ×
            // 100 gives 75.0, shown as " 75.0%".
            float maths = 100f * ((float) (sdCardInfo.total - sdCardInfo.free)/ sdCardInfo.total) ;
            occupation.setText("占用: " + Util.convertStorage(sdCardInfo.total - sdCardInfo.free) + "/" + Util.convertStorage(sdCardInfo.total));
            installed_percent_tv.setText(String.format(Locale.getDefault(), " %.1f", maths) + "%");
        }
        // Re-reads the label so the span covers whatever text it now holds; when sdCardInfo was
        // null, this is the layout's own text.
        SpannableString ss = new SpannableString(installed_percent_tv.getText().toString());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) sp2px(this, 13));
        // Sets 13 sp from index 5 to the end. For " 75.0%" (six characters) only "%" gets smaller;
        // for " 100.0%" the span covers "0%".
        ss.setSpan(ass, 5, installed_percent_tv.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        installed_percent_tv.setText(ss);
        appManagerAdapter = new AppManagerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(appManagerAdapter);
        getDialogLoading("获取中");
        // The app list is loaded off the main thread; message 1 then moves the result back to the
        // UI thread. Until it arrives appInfoBases is an empty list.
        Runnable runnable = new Runnable() {
            public void run() {
                getIndex();
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(runnable).start();
        appManagerAdapter.setOnItemClickListener(new AppManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AppInfoEntity> appList) {
                // Toggles the checked flag on the entry at the same position in appInfoBases, so
                // adapter positions must follow that list's order. The checked entries feed the
                // uninstall dialog and getDelete.
                AppInfoEntity appInfos = appInfoBases.get(position);
                if (appInfos .isChecked()){
                    appInfos .setChecked(false);
                }else{
                    appInfos .setChecked(true);
                }
                appManagerAdapter.notifyDataSetChanged();
            }
        });
        // Package broadcasts carry a package: URI, and a filter with no data scheme matches only
        // intents without data, so this scheme is required.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        appInstallReceiver= new AppInstallReceiver();
        // Registered for the activity's whole life, until onDestroy. Only the removal action
        // changes the list.
        registerReceiver(appInstallReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData; unregistering a receiver that was never
        // registered throws, so the two calls must stay matched.
        unregisterReceiver(appInstallReceiver);
    }
    /**
     * Runs on the worker thread from initData. It fetches non-system apps and sorts them newest
     * install first: install times 100 and 200 put the 200 app at index 0. Equal times compare as
     * 0, and Collections.sort is stable, so those apps keep their order.
     */
    private void getIndex() {
        appsInfoService = new AppsInfoServiceImpl(getApplicationContext());
        appInfoBases = appsInfoService.getAllNonsystemProgramInfo();
        Collections.sort(appInfoBases, new Comparator<AppInfoEntity>() {
            @Override
            public int compare(AppInfoEntity appBase, AppInfoEntity t1) {
                Date date1 = new Date(appBase.getInstallTime());
                Date date2 = new Date(t1.getInstallTime());
                if (date1.before(date2)) {
                    return 1;
                } else if (date2.equals(date1)) {
                    return 0;
                }
                return -1;
            }
        });
    }
    /**
     * Single click handler for the four views wired by the binding class; each id maps to one
     * action.
     */
    @OnClick({R.id.title_layout_back, R.id.all_cache_tv,R.id.title_layout_right,R.id.pop_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.pop_tv:
                getPopUpWindow();
                break;
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_layout_right:
                startActivity(new Intent().setClass(this, ApkManagerActivity.class));
                break;
            case R.id.all_cache_tv:
                // The title counts from the adapter's getListSize, and the message converts
                // getCheckSize bytes to MB. Nothing is uninstalled unless the user answers yes.
                deleteDialog = DeleteDialog.newInstance("卸载" + appManagerAdapter.getListSize() + "应用", "本次清理可释放" + FileUtils.byteToMB(appManagerAdapter.getCheckSize()) + "空间，应用及其数据会被删除。", "取消", "确定");
                deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {
                    @Override
                    public void onPrompt(boolean ok) {
                        if (ok) {
                            // Off the main thread, getDelete starts one system uninstall prompt
                            // per checked app. After 2000 ms, a message with what 2 goes to
                            // mHandler, posted through all_cache_tv's main-thread queue.
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    getDelete();
                                    all_cache_tv.postDelayed(new Runnable() {
                                        public void run() {
                                            Message msg = new Message();
                                            msg.what = 2;
                                            mHandler.sendMessage(msg);
                                        }
                                    }, 2000);
                                }
                            };
                            new Thread(runnable).start();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
        }
    }
    /**
     * Each checked entry gets an ACTION_DELETE intent for its package: URI, which asks the system
     * to confirm that uninstall; several ticks start several prompts. The list is not changed
     * here: removal happens when the receiver sees ACTION_PACKAGE_REMOVED.
     */
    private void getDelete() {
        for (int i = 0; i < appInfoBases.size(); i++) {
            if (appInfoBases.get(i).isChecked()) {
                Uri packageURI = Uri.fromParts("package", appInfoBases.get(i).getPackageName(), null);
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                startActivity(uninstallIntent);
            }
        }
    }
    /**
     * Builds a new 90×70 dp sort menu on each tap of pop_tv. It is focusable and has a background,
     * so an outside touch dismisses it, and the dismiss listener then restores the window alpha.
     */
    private void getPopUpWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pewm, null);
        mPopWindow = new PopupWindow(contentView, dp2px(this, 90), dp2px(this, 70), true);
        mPopWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        contentView.findViewById(R.id.item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_tv.setText("按软件大小");
                // Sorts appInfoBases in place, largest code size first: 5 MB and 12 MB put the 12
                // MB app first. notifyDataSetChanged then redraws in the new order.
                Collections.sort(appInfoBases, new Comparator<AppInfoEntity>() {
                    @Override
                    public int compare(AppInfoEntity appBase, AppInfoEntity t1) {
                        long size1 = appBase.getCodeSize();
                        long size2 = t1.getCodeSize();
                        if (size2>size1) {
                            return 1;
                        } else if (size1==size2) {
                            return 0;
                        }
                        return -1;
                    }
                });
                appManagerAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_tv.setText("按安装日期");
                // Same newest-first install-time order as getIndex, reapplied in place.
                Collections.sort(appInfoBases, new Comparator<AppInfoEntity>() {
                    @Override
                    public int compare(AppInfoEntity appBase, AppInfoEntity t1) {
                        Date date1 = new Date(appBase.getInstallTime());
                        Date date2 = new Date(t1.getInstallTime());
                        if (date1.before(date2)) {
                            return 1;
                        } else if (date2.equals(date1)) {
                            return 0;
                        }
                        return -1;
                    }
                });
                appManagerAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
        mPopWindow.showAsDropDown(pop_tv);
        // Window alpha stays at 0.2 while the menu is open; onDismiss below sets it back to 1.
        darkenBackground(0.2F);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }
    /**
     * Changes the whole activity window's alpha rather than adding a dim layer: 0.2 leaves it
     * mostly transparent and 1 fully opaque. FLAG_DIM_BEHIND stays set after either call.
     */
    private void darkenBackground(Float bgColor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgColor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Runs on the main thread, where registerReceiver delivers by default, so it can edit
     * appInfoBases and the adapter directly.
     */
    public class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.getPackageManager();
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                String packageName = intent.getData().getSchemeSpecificPart();
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                String packageName = intent.getData().getSchemeSpecificPart(); //截取到包名
                // Walks backwards so removing an entry does not shift the ones still to visit;
                // every entry with the removed package name is dropped.
                for (int i = appInfoBases.size(); i > 0; i--) {
                    AppInfoEntity appInfos = appInfoBases.get(i - 1);
                    if (packageName.equals(appInfos.getPackageName())) {
                        appInfoBases.remove(appInfos); //从列表中移除已卸载的应用
                    }
                }
                appManagerAdapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
                String packageName = intent.getData().getSchemeSpecificPart(); //截取到包名
            }
        }
    }
}
