package mivador.teward.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store; MyApplication calls init once.
 */
public class SpUtil {

    private static final SpUtil INSTANCE = new SpUtil();
    /**
     * sp stays null until init, so every get and put must come after init.
     */
    private SharedPreferences sp;

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk later, but the new value is readable at once.
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
