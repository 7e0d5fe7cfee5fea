package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keep.mvplibrary.entity.AppInfoEntity;

import mivador.teward.R;
import mivador.teward.adapter.InstalledApkListAdapter;
import mivador.teward.adapter.UninstalledApkListAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.dialog.DeleteDialog;
import mivador.teward.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 安装包清理：存储上的 .apk 文件，分已安装和未安装两组
 */
public class ApkManagerActivity extends BaseActivity {
    TextView title_tv_title;
    TextView installed_size_tv;
    TextView uninstalled_size_tv;
    TextView delete_tv;
    ImageView installed_check_all;
    ImageView uninstalled_check_all;
    RecyclerView installed_rv;
    RecyclerView uninstalled_rv;
    InstalledApkListAdapter installedApkListAdapter;
    UninstalledApkListAdapter uninstalledApkListAdapter;
    /**
     * Replaced whole by the worker threads and read by the handler on the main thread.
     */
    private List<AppInfoEntity> apkList = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                stopAnimation();
            } else if (msg.what == 2) {
                setText("已完成");
                stopAnimation();
            }
            // Both adapters get the same full list.
            installedApkListAdapter.notifyAdapter(apkList, false);
            uninstalledApkListAdapter.notifyAdapter(apkList, false);
            showSize();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apk_manager;
    }

    @Override
    protected void initView() {
        title_tv_title = findViewById(R.id.title_tv_title);
        installed_size_tv = findViewById(R.id.installed_size_tv);
        uninstalled_size_tv = findViewById(R.id.uninstalled_size_tv);
        delete_tv = findViewById(R.id.delete_tv);
        installed_check_all = findViewById(R.id.installed_check_all);
        uninstalled_check_all = findViewById(R.id.uninstalled_check_all);
        installed_rv = findViewById(R.id.installed_rv);
        uninstalled_rv = findViewById(R.id.uninstalled_rv);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClick(view);
            }
        };
        findViewById(R.id.title_layout_back).setOnClickListener(onClickListener);
        installed_check_all.setOnClickListener(onClickListener);
        uninstalled_check_all.setOnClickListener(onClickListener);
        delete_tv.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {
        title_tv_title.setText("安装包清理");
        installedApkListAdapter = new InstalledApkListAdapter(this);
        installed_rv.setLayoutManager(new LinearLayoutManager(this));
        installed_rv.setAdapter(installedApkListAdapter);
        installedApkListAdapter.setOnItemClickListener(new InstalledApkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, List<AppInfoEntity> list) {
                // Toggles the entry in the list the adapter passes back, then totals are
                // recomputed.
                list.get(pos).setChecked(!list.get(pos).isChecked());
                installedApkListAdapter.notifyDataSetChanged();
                showSize();
            }
        });
        uninstalledApkListAdapter = new UninstalledApkListAdapter(this);
        uninstalled_rv.setLayoutManager(new LinearLayoutManager(this));
        uninstalled_rv.setAdapter(uninstalledApkListAdapter);
        uninstalledApkListAdapter.setOnItemClickListener(new UninstalledApkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AppInfoEntity> list) {
                list.get(position).setChecked(!list.get(position).isChecked());
                uninstalledApkListAdapter.notifyDataSetChanged();
                showSize();
            }
        });
        // Closed by stopAnimation when the handler gets message 1.
        getDialogLoading("扫描中");
        new Thread(new Runnable() {
            public void run() {
                List<AppInfoEntity> list = new ArrayList<>();
                // Walks the whole external storage tree, so this can take long on a full device.
                findApk(Environment.getExternalStorageDirectory(), list);
                // Assigned before the message, so the handler reads the new list.
                apkList = list;
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    private void showSize() {
        installed_size_tv.setText("已安装 " + FileUtils.byteToMB(installedApkListAdapter.getListSize()));
        uninstalled_size_tv.setText("未安装 " + FileUtils.byteToMB(uninstalledApkListAdapter.getListSize()));
        delete_tv.setText("删除 " + FileUtils.byteToMB(installedApkListAdapter.getCheckSize() + uninstalledApkListAdapter.getCheckSize()));
    }

    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.installed_check_all:
                installedApkListAdapter.getAllCheck(installed_check_all);
                showSize();
                break;
            case R.id.uninstalled_check_all:
                uninstalledApkListAdapter.getAllCheck(uninstalled_check_all);
                showSize();
                break;
            case R.id.delete_tv:
                // Bytes of checked packages in both groups.
                long checkSize = installedApkListAdapter.getCheckSize() + uninstalledApkListAdapter.getCheckSize();
                DeleteDialog deleteDialog = DeleteDialog.newInstance("删除安装包", "本次清理可释放" + FileUtils.byteToMB(checkSize) + "空间，安装包文件会被删除。", "取消", "确定");
                deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {
                    @Override
                    public void onPrompt(boolean ok) {
                        if (ok) {
                            getDialogLoading("删除中");
                            // A copy, so the adapters keep showing apkList while files are
                            // deleted; the copy replaces it afterwards.
                            final List<AppInfoEntity> list = new ArrayList<>(apkList);
                            new Thread(new Runnable() {
                                public void run() {
                                    // Walks from the end so remove does not shift entries still to
                                    // visit: removing index 3 of 5 leaves 0 to 2 where they were.
                                    for (int i = list.size(); i > 0; i--) {
                                        if (list.get(i - 1).isChecked()) {
                                            FileUtils.deleteFileSafely(new File(list.get(i - 1).getApkPath()));
                                            list.remove(i - 1);
                                        }
                                    }
                                    apkList = list;
                                    mHandler.sendEmptyMessage(2);
                                }
                            }).start();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
        }
    }

    /**
     * Walks the folder tree and adds every .apk file found.
     */
    private void findApk(File dir, List<AppInfoEntity> list) {
        // Null for an unreadable folder or a non-folder; such a branch is skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recursion depth follows folder depth.
                findApk(file, list);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                list.add(getApkInfo(file));
            }
        }
    }

    /**
     * One entry per file: path and size always, and name, icon, version and install state when the
     * archive parses.
     */
    private AppInfoEntity getApkInfo(File file) {
        PackageManager pm = getPackageManager();
        AppInfoEntity entity = new AppInfoEntity();
        entity.setApkPath(file.getAbsolutePath());
        entity.setApkSize(file.length());
        PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        // Per getInstalled, 1 means not installed.
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            // 解析不了的安装包：按文件名显示，算作未安装
            entity.setAppName(file.getName());
            entity.setAppIcon(pm.getDefaultActivityIcon());
            entity.setInstalled(1);
            return entity;
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        // 名称和图标从安装包文件里读
        appInfo.sourceDir = file.getAbsolutePath();
        // Both paths point at the archive so loadLabel and loadIcon read its resources.
        appInfo.publicSourceDir = file.getAbsolutePath();
        entity.setAppName(appInfo.loadLabel(pm).toString());
        entity.setAppIcon(appInfo.loadIcon(pm));
        entity.setPackageName(packageInfo.packageName);
        entity.setVersionName(packageInfo.versionName);
        entity.setVersionCode(packageInfo.versionCode);
        entity.setInstalled(getInstalled(pm, packageInfo.packageName, packageInfo.versionCode));
        return entity;
    }

    /**
     * 0 已安装，2 已安装较旧的版本（安装包更新），1 未安装
     */
    private int getInstalled(PackageManager pm, String packageName, int versionCode) {
        // Compares version codes: installed 5 and archive 7 gives 2; installed 7 and archive 5
        // gives 0.
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, 0);
            return installed.versionCode < versionCode ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package not on the device counts as not installed.
            return 1;
        }
    }
}
