package mivador.teward.util;

import android.os.Build;

/**
 * The phone's maker, as the login reports it.
 */
public class RomUtils {

    public static class RomInfo {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static RomInfo getRomInfo() {
        RomInfo info = new RomInfo();
        // Only the manufacturer string is read; no ROM version is reported.
        info.name = Build.MANUFACTURER;
        return info;
    }
}
