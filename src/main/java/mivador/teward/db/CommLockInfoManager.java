package mivador.teward.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mivador.teward.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app-lock table: one row per launchable app with its lock flag.
 */
public class CommLockInfoManager {

    private static final String TABLE = "commlockinfo";
    /** Apps holding private data, suggested for locking. */
    private static final Set<String> FAVITER_APPS = new HashSet<>(Arrays.asList(
            "com.tencent.mm", "com.tencent.mobileqq", "com.eg.android.AlipayGphone", "com.taobao.taobao",
            "com.android.gallery3d", "com.android.mms", "com.android.contacts", "com.android.dialer",
            "com.google.android.apps.photos", "com.google.android.apps.messaging"));
    /**
     * A single helper is shared by every instance and created under the class lock. Concurrent
     * constructors therefore cannot open two helpers on the same file.
     */
    private static DbHelper sHelper;

    private Context mContext;

    public CommLockInfoManager(Context context) {
        // The application context is used because the static helper outlives any activity passed
        // in.
        mContext = context.getApplicationContext();
        synchronized (CommLockInfoManager.class) {
            if (sHelper == null) {
                sHelper = new DbHelper(mContext);
            }
        }
    }

    /**
     * Adds a row for every launchable app not yet stored (unlocked) and drops the rows of apps that are gone.
     */
    public synchronized void instanceCommLockInfoTable() {
        PackageManager pm = mContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // A set, so an app with several launcher activities is stored once.
        Set<String> installed = new HashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            // This app never gets a row, so it can never be locked.
            if (!packageName.equals(mContext.getPackageName())) {
                installed.add(packageName);
            }
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        // One transaction, so a failure rolls back every insert and delete together.
        db.beginTransaction();
        try {
            for (String packageName : installed) {
                ContentValues values = new ContentValues();
                values.put("packageName", packageName);
                values.put("isLocked", 0);
                // CONFLICT_IGNORE relies on packageName being the primary key. Apps already stored
                // keep their lock flag, and only new packages start unlocked.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            // This read runs inside the transaction, so it sees the rows just inserted. Those rows
            // are all installed and are never deleted here.
            for (String packageName : storedPackages(db)) {
                if (!installed.contains(packageName)) {
                    db.delete(TABLE, "packageName = ?", new String[]{packageName});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every stored app that is still installed, with its lock flag.
     */
    public List<CommLockInfo> getAllCommLockInfos() {
        PackageManager pm = mContext.getPackageManager();
        List<CommLockInfo> list = new ArrayList<>();
        try (Cursor cursor = sHelper.getReadableDatabase().query(TABLE, new String[]{"packageName", "isLocked"},
                null, null, null, null, "packageName")) {
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(0);
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                    boolean sysApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    // Only the value 1 counts as locked.
                    list.add(new CommLockInfo(packageName, appInfo, cursor.getInt(1) == 1, sysApp,
                            FAVITER_APPS.contains(packageName)));
                } catch (PackageManager.NameNotFoundException e) {
                    // uninstalled since the table was filled
                }
            }
        }
        return list;
    }

    public void lockCommApplication(String packageName) {
        setLocked(packageName, true);
    }

    public void unlockCommApplication(String packageName) {
        setLocked(packageName, false);
    }

    public boolean isLockedPackageName(String packageName) {
        try (Cursor cursor = sHelper.getReadableDatabase().query(TABLE, new String[]{"isLocked"},
                "packageName = ?", new String[]{packageName}, null, null, null)) {
            // A package without a row reads as unlocked.
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    private void setLocked(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        values.put("isLocked", locked ? 1 : 0);
        // This only updates. A package without a row gets none, so locking does nothing until
        // instanceCommLockInfoTable has added the app.
        sHelper.getWritableDatabase().update(TABLE, values, "packageName = ?", new String[]{packageName});
    }

    private static List<String> storedPackages(SQLiteDatabase db) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"packageName"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "commlockinfo.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (packageName TEXT PRIMARY KEY, isLocked INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
