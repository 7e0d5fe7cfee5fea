package com.keep.mvplibrary.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.keep.mvplibrary.bean.FileSizeEvent;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装应用的信息
 */
public class AppsInfoServiceImpl {
    private Context mContext;

    public AppsInfoServiceImpl(Context context) {
        this.mContext = context;
    }

    /**
     * 所有非系统应用，带名称、图标、版本、安装时间和大小；每查到一个应用的缓存大小就发一个 FileSizeEvent。
     * 会查询每个应用的大小，在子线程调用。
     */
    public List<AppInfoEntity> getAllNonsystemProgramInfo() {
        // Each package's sizes are queried synchronously inside the loop, so the call takes longer
        // the more apps are installed.
        PackageManager pm = mContext.getPackageManager();
        List<AppInfoEntity> list = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // Packages without ApplicationInfo are skipped, as are system apps. Updated system
            // apps still carry FLAG_SYSTEM, so they are skipped too.
            if (appInfo == null || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            final AppInfoEntity entity = new AppInfoEntity();
            entity.setAppName(appInfo.loadLabel(pm).toString());
            entity.setAppIcon(appInfo.loadIcon(pm));
            entity.setPackageName(packageInfo.packageName);
            entity.setVersionName(packageInfo.versionName);
            entity.setVersionCode(packageInfo.versionCode);
            entity.setInstallTime(packageInfo.firstInstallTime);
            // Each package gets a new AppSizeUtils, so each callback writes into its own entity.
            // init calls back before returning, so the sizes are set and the event is posted on
            // this thread before the entity is added.
            new AppSizeUtils().setDatasListent(new AppSizeUtils.OnBackListent() {
                @Override
                public void backData(long size, long dataSize, long codeSize) {
                    entity.setCacheSize(size);
                    entity.setDataSize(dataSize);
                    entity.setCodeSize(codeSize);
                    EventBus.getDefault().post(new FileSizeEvent(size));
                }
            }).init(mContext, packageInfo.packageName);
            list.add(entity);
        }
        return list;
    }
}
