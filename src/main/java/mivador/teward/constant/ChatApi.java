package mivador.teward.constant;

import mivador.teward.BuildConfig;

/**
 * The channel this build is for, from its flavor ("A2002" -> "2002").
 */
public class ChatApi {

    /**
     * Every non-digit is removed, so scattered digits join up: "A2B3" gives "23".
     */
    public static String channelid = BuildConfig.FLAVOR.replaceAll("\\D", "");
}
