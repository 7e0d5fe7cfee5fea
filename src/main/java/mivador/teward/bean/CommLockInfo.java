package mivador.teward.bean;

import android.content.pm.ApplicationInfo;

/**
 * An installed app and whether it is locked.
 */
public class CommLockInfo {
    private String packageName;
    private ApplicationInfo appInfo;
    /**
     * The only field that can change after construction. Setting it changes this object only.
     */
    private boolean locked;
    private boolean sysApp;
    private boolean faviterApp;

    /**
     * All flags are fixed here. sysApp and faviterApp cannot be changed later.
     */
    public CommLockInfo(String packageName, ApplicationInfo appInfo, boolean locked, boolean sysApp, boolean faviterApp) {
        this.packageName = packageName;
        this.appInfo = appInfo;
        this.locked = locked;
        this.sysApp = sysApp;
        this.faviterApp = faviterApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSysApp() {
        return sysApp;
    }

    public boolean isFaviterApp() {
        return faviterApp;
    }
}
