package com.keep.mvplibrary.entity;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 应用信息；图标不参与 JSON 序列化
 */
public class AppInfoEntity {
    /**
     * The icon stays out of JSON, so an entity parsed from JSON has no icon.
     */
    @JSONField(serialize = false)
    private Drawable appIcon;
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    /**
     * From PackageInfo.firstInstallTime: milliseconds since the epoch, unchanged by later updates.
     */
    private long installTime;
    /**
     * Sizes are in bytes. AppsInfoServiceImpl fills code, data and cache from StorageStats. They
     * stay 0 below Android 8.0 or when the query fails; apkSize is not set there.
     */
    private long codeSize;
    private long dataSize;
    private long cacheSize;
    private long apkSize;
    /**
     * 安装包：0/2 已安装，1 未安装
     */
    private int installed;
    private boolean checked;
    /**
     * 0 未开始，1 动画中，2 已完成
     */
    private int anim;
    /**
     * 安装包文件路径
     */
    private String apkPath;

    /**
     * A no-argument constructor lets fastjson create the object when parsing.
     */
    public AppInfoEntity() {
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public int getInstalled() {
        return installed;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getAnim() {
        return anim;
    }

    public void setAnim(int anim) {
        this.anim = anim;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
