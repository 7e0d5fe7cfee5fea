/*
 * Stores small app settings as typed key/value pairs in one private SharedPreferences file and
 * works out a device identifier. Each setting has a save method that writes with apply() and a get
 * method that returns a fixed default when the key is absent. getDeviceId first checks its own
 * preferences file, then on versions below Android 10 the subscriber value from TelephonyManager,
 * then an identifier kept in a file under the public Downloads folder, and caches whatever it
 * gets. Because of the Downloads file, a later call can read back the same identifier after the
 * cached preference is gone, as long as the file can still be found.
 */
package mivador.teward.help;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zendatix.http.QuietOkHttp;

import mivador.teward.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

/**
 * All members are static and no instance state is kept; each call opens its preferences file by
 * name through the given Context.
 */
public class SharedPreferenceHelper {

    /**
     * Name of the preferences file used by every setting down to the device-ID section; all of
     * those save/get pairs share it, so their keys must stay distinct.
     */
    private static final String KEY_CONFIG_LOGIN = "file_clear";
    /**
     * Unlike the other getters, this one takes no Context and reads through
     * MyApplication.getInstance(), so it relies on that instance being available; it returns 0
     * when nothing has been saved.
     */
    public static int getDialog(){
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getInt("dialog",0);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * get right after it sees the new value. The same holds for every save method here.
     */
    public static void saveDialog(Context context,int str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putInt("dialog",str);
        edit.apply();
    }

    private static final String USER_ID = "t_id";
    public static void saveUserID(Context context,String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putString(USER_ID,str);
        edit.apply();
    }

    /**
     * Returns the string "0" rather than null when no ID has been saved, so a stored "0" can't be
     * told apart from no ID.
     */
    public static String getUerID(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getString(USER_ID,"0");
    }

    private static final String FLOW = "flow";
    public static void saveFlow(Context context,int str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putInt(FLOW,str);
        edit.apply();
    }

    public static int getFlow(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getInt(FLOW,0);
    }


    private static final String PROVINCE = "province";
    public static void savePROVINCE(Context context,String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putString(PROVINCE,str);
        edit.apply();
    }

    /**
     * The province, city, operator and brand getters all return the empty string when the key is
     * absent.
     */
    public static String getPROVINCE(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getString(PROVINCE,"");
    }


    private static final String CITY = "city";
    public static void saveCITY(Context context,String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putString(CITY,str);
        edit.apply();
    }

    public static String getCITY(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getString(CITY,"");
    }


    private static final String OPERATOR = "operator";
    public static void saveOperator(Context context,String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putString(OPERATOR,str);
        edit.apply();
    }

    public static String getOperator(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getString(OPERATOR,"");
    }



    private static final String BRAND = "brand";
    public static void saveBrand(Context context,String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putString(BRAND,str);
        edit.apply();
    }

    public static String getBrand(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getString(BRAND,"");
    }


    private static final String ACCOUNT_DAY = "account_day";
    public static void saveAccountDay(Context context,int str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putInt(ACCOUNT_DAY,str);
        edit.apply();
    }

    /**
     * Returns 1 when no value has been saved, unlike the other int settings, which return 0.
     */
    public static int getAccountDay(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getInt(ACCOUNT_DAY,1);
    }

    private static final String GROSS_NUMBER = "gross_number";
    public static void saveGROSS_NUMBER(Context context,int str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        edit.putInt(GROSS_NUMBER,str);
        edit.apply();
    }
    public static int getGROSS_NUMBER(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN,Context.MODE_PRIVATE);
        return sp.getInt(GROSS_NUMBER,0);
    }

    /**
     * The device ID is cached in a second preferences file, apart from KEY_CONFIG_LOGIN, so the
     * settings and the cached ID are stored separately.
     */
    private static final String SP_NAME = "device_info";
    private static final String SP_KEY_DEVICE_ID = "device_id";
    private static final String TEMP_FILE_NAME = "system_file"; // 临时文件名
    private static final String TEMP_FILE_NAME_MIME_TYPE = "application/octet-stream"; // 临时文件类型
    private static final String TEMP_DIR = "system_config"; // 临时文件夹

    /**
     * 获取设备ID
     * 优先返回SP缓存ID，然后获取IMEI（Android 10以下），最后创建UUID
     */

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(SP_KEY_DEVICE_ID, null);
        // TextUtils.isEmpty treats null and "" alike, so an empty cached value is not returned and
        // the lookup runs again.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // On Android 10 and above getIMEI always returns null, so those devices always go on to
        // createUUID.
        String imei = getIMEI(context);
        if (TextUtils.isEmpty(imei)) {
            imei = createUUID(context);
        }
        // The result is cached whichever source produced it, so later calls return at the cache
        // check without touching TelephonyManager or storage. If the value is null,
        // putString(null) removes the key instead of storing it.
        sp.edit().putString(SP_KEY_DEVICE_ID, imei).apply();
        return imei;
    }

    /**
     * 生成UUID并保存到下载目录下的临时文件中，文件已存在时读取其中的UUID
     */
    private static String createUUID(Context context) {
        // The random UUID has 36 characters in 8-4-4-4-12 hex groups; removing the four hyphens
        // leaves 32 hex characters. This value is returned only if no stored one is read.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        // 创建UUID并写入外部存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri fileUri;
            BufferedReader reader = null;
            InputStream inputStream = null;
            // The lookup matches on TITLE in MediaStore Downloads, and the first matching row is
            // used if more than one has that title.
            Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            String selection = MediaStore.Downloads.TITLE + "=?";
            String[] selectionArgs = new String[]{TEMP_FILE_NAME};
            String[] projection = new String[]{MediaStore.Downloads._ID};
            Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                long fileId = cursor.getLong(0);
                fileUri = ContentUris.withAppendedId(collection, fileId);
                cursor.close();
                try {
                    inputStream = contentResolver.openInputStream(fileUri);
                    if (inputStream != null) {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        // Only the first line of the existing file is taken, and it replaces the
                        // freshly generated UUID. If the file is empty, the new UUID is kept.
                        String line = reader.readLine();
                        if (!TextUtils.isEmpty(line)) {
                            uuid = line;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // This branch runs when the query returned null or no rows; in the no-rows case
                // the cursor still has to be closed.
                if (cursor != null) {
                    cursor.close();
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.TITLE, TEMP_FILE_NAME);
                values.put(MediaStore.Downloads.MIME_TYPE, TEMP_FILE_NAME_MIME_TYPE);
                values.put(MediaStore.Downloads.DISPLAY_NAME, TEMP_FILE_NAME);
                // Puts the entry in a subfolder of Downloads; the TITLE set above is what the
                // query matches on in later calls.
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + TEMP_DIR);
                fileUri = contentResolver.insert(collection, values);
                // If insert returns null, nothing is written, but the new UUID is still returned
                // and getDeviceId caches it in preferences.
                if (fileUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = contentResolver.openOutputStream(fileUri);
                        if (outputStream != null) {
                            // Written without a trailing newline in the platform default charset,
                            // so readLine on a later lookup returns the whole value.
                            outputStream.write(uuid.getBytes());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            // Below Android 10 the file is reached by a direct path in the public Downloads
            // directory, and every failure here is only logged, never thrown.
            File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File folder = new File(downloadsFolder, SharedPreferenceHelper.TEMP_DIR);
            // A failed mkdirs is logged but does not stop the method; creating the file below then
            // fails and is logged too, and the new UUID is returned without being persisted.
            if (!folder.exists()) {
                boolean success = folder.mkdirs();
                if (!success) {
                    Log.e(QuietOkHttp.TAG, "文件夹创建失败: " + folder.getPath());
                }
            }
            File file = new File(folder, SharedPreferenceHelper.TEMP_FILE_NAME);
            // When the file is missing it is created and the new UUID is written; when it exists,
            // its contents replace the new UUID.
            if (!file.exists()) {
                FileWriter fileWriter = null;
                try {
                    boolean success = file.createNewFile();
                    if (!success) {
                        Log.e(QuietOkHttp.TAG, "文件创建失败：" + file.getPath());
                    } else {
                        // false means overwrite; the file was just created, so there is nothing to
                        // keep.
                        fileWriter = new FileWriter(file, false);
                        fileWriter.write(uuid);
                    }
                } catch (IOException e) {
                    Log.e(QuietOkHttp.TAG, "文件创建失败：" + file.getPath());
                    e.printStackTrace();
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                FileReader fileReader = null;
                BufferedReader reader = null;
                try {
                    fileReader = new FileReader(file);
                    reader = new BufferedReader(fileReader);
                    // Unlike the Android 10 branch, the line read here replaces uuid without a
                    // check; for an empty file readLine returns null, and that null is what the
                    // method returns.
                    uuid = reader.readLine();
                    // The readers are closed here and again in finally; closing a reader that is
                    // already closed has no effect, so the second close is harmless.
                    reader.close();
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Returns the stored value when one was read, otherwise the newly generated one, whether
        // or not writing it succeeded.
        return uuid;
    }


    /**
     * 获取设备IMSI
     * <p>
     * 需要权限：READ_PHONE_STATE
     * <p>
     * Android 10获取不到
     *
     * @return IMSI
     */
    private static String getIMEI(Context context) {
        String imei = null;
        // Returns null right away on Android 10 and above, so getDeviceId falls back to
        // createUUID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return imei;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            } else {
                // The value comes from getSubscriberId; any exception thrown in this block, such
                // as a SecurityException, is caught and turned into a null result.
                imei = tm.getSubscriberId();
            }
        } catch (Exception e) {
            return null;
        }
        return imei;
    }

}
