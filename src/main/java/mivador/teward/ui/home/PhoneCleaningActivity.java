package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.service.AppsInfoServiceImpl;

import mivador.teward.R;
import mivador.teward.adapter.PhoneCleanAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机垃圾清理：应用缓存列表，勾选后清理
 */
public class PhoneCleaningActivity extends BaseActivity {
    @BindView(R.id.all_cache_tv)
    TextView all_cache_tv;
    @BindView(R.id.cleaning_ex_lv)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.cache_numer_tv)
    TextView cache_numer_tv;
    @BindView(R.id.check_box)
    ImageView check_box;
    private List<AppInfoEntity> appInfoBases = new ArrayList<>();
    PhoneCleanAdapter phoneCleanAdapter;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                stopAnimation();
                // The scan thread replaces appInfoBases before sending 1, so the adapter gets the
                // new list here.
                phoneCleanAdapter.notifyAdapter(appInfoBases, false);
                showSize();
            } else if (msg.what == 2) {
                setText("已完成");
                stopAnimation();
                // 清理过的应用已没有缓存，从列表中去掉
                for (int i = appInfoBases.size(); i > 0; i--) {
                    // Walks from the end, so removing at i - 1 never shifts an entry that is still
                    // to be checked.
                    if (appInfoBases.get(i - 1).isChecked()) {
                        appInfoBases.remove(i - 1);
                    }
                }
                phoneCleanAdapter.notifyDataSetChanged();
                showSize();
                // The success screen opens after every clean, whatever number of entries was
                // checked.
                Intent intent = new Intent(PhoneCleaningActivity.this, AdvertisingActivity.class);
                intent.putExtra("title", "清理成功");
                startActivity(intent);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_cleaning;
    }

    @Override
    protected void initData() {
        title_tv_title.setText("垃圾清理");
        ivState.setRotation(90);
        phoneCleanAdapter = new PhoneCleanAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(phoneCleanAdapter);
        phoneCleanAdapter.setOnItemClickListener(new PhoneCleanAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AppInfoEntity> mMyLiveList) {
                AppInfoEntity appInfos = mMyLiveList.get(position);
                appInfos.setChecked(!appInfos.isChecked());
                phoneCleanAdapter.notifyDataSetChanged();
                showSize();
            }
        });
        // 首页带来扫描好的列表（JSON，不含图标）；每日任务进来时没有，自己扫描
        String list = getIntent().getStringExtra("list");
        // A literal "null", which is what a null list becomes as JSON text, is treated like a
        // missing extra.
        if (list == null || "null".equals(list)) {
            getDialogLoading("扫描中");
            new Thread(new Runnable() {
                public void run() {
                    // appInfoBases is replaced as a whole on the worker, and message 1 hands the
                    // new list to the UI thread.
                    appInfoBases = getCacheApps(new AppsInfoServiceImpl(getApplicationContext()).getAllNonsystemProgramInfo());
                    mHandler.sendEmptyMessage(1);
                }
            }).start();
        } else {
            appInfoBases = getCacheApps(JSON.parseArray(list, AppInfoEntity.class));
            // Icons are reloaded per package; a package that is no longer installed gets the
            // default activity icon instead of failing.
            PackageManager pm = getPackageManager();
            for (AppInfoEntity entity : appInfoBases) {
                try {
                    entity.setAppIcon(pm.getApplicationIcon(entity.getPackageName()));
                } catch (PackageManager.NameNotFoundException e) {
                    entity.setAppIcon(pm.getDefaultActivityIcon());
                }
            }
            phoneCleanAdapter.notifyAdapter(appInfoBases, false);
            showSize();
        }
    }

    /**
     * 只留下有缓存的应用，默认勾选（与首页相同）
     */
    private List<AppInfoEntity> getCacheApps(List<AppInfoEntity> all) {
        List<AppInfoEntity> list = new ArrayList<>();
        for (AppInfoEntity entity : all) {
            if (entity.getCacheSize() != 0) {
                entity.setChecked(true);
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * 缓存总大小、全选图标、可清理大小
     */
    private void showSize() {
        long allSize = 0;
        long checkSize = 0;
        for (AppInfoEntity entity : appInfoBases) {
            allSize += entity.getCacheSize();
            if (entity.isChecked()) {
                checkSize += entity.getCacheSize();
            }
        }
        cache_numer_tv.setText(FileUtils.byteToMB(allSize));
        check_box.setImageResource(isAllChecked() ? R.mipmap.ic_check : R.mipmap.ic_uncheck);
        all_cache_tv.setText("一键清理 " + FileUtils.byteToMB(checkSize));
    }

    private boolean isAllChecked() {
        for (AppInfoEntity entity : appInfoBases) {
            if (!entity.isChecked()) {
                return false;
            }
        }
        // An empty list counts as not all checked, so the icon shows unchecked and a click on it
        // changes nothing.
        return !appInfoBases.isEmpty();
    }

    @OnClick({R.id.all_cache_tv, R.id.check_box, R.id.title_layout_back, R.id.all_cache})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.all_cache:
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    ivState.setRotation(0);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivState.setRotation(90);
                }
                break;
            case R.id.check_box:
                // If every entry is checked, a click unchecks them all; otherwise it checks them
                // all.
                boolean check = !isAllChecked();
                for (AppInfoEntity entity : appInfoBases) {
                    entity.setChecked(check);
                }
                phoneCleanAdapter.notifyDataSetChanged();
                showSize();
                break;
            case R.id.all_cache_tv:
                getDialogLoading("清理中");
                // The worker gets only this list of names, so toggling entries while it runs does
                // not change what is deleted.
                final List<String> packages = new ArrayList<>();
                for (AppInfoEntity entity : appInfoBases) {
                    if (entity.isChecked()) {
                        packages.add(entity.getPackageName());
                    }
                }
                new Thread(new Runnable() {
                    public void run() {
                        // 其他应用能清理的是它们在外部存储上的缓存目录
                        for (String packageName : packages) {
                            // For a package p this is <external storage>/Android/data/p/cache; the
                            // folder itself is removed, not just emptied.
                            deleteDir(new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache"));
                        }
                        // Sent whatever happened to the deletions, so message 2 always follows a
                        // clean.
                        mHandler.sendEmptyMessage(2);
                    }
                }).start();
                break;
        }
    }

    /**
     * Deletes depth-first, then the directory itself. A directory that cannot be listed skips
     * straight to its own delete, and failed deletes are ignored.
     */
    private void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    FileUtils.deleteFile(file);
                }
            }
        }
        dir.delete();
    }
}
