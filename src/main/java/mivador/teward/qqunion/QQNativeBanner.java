package mivador.teward.qqunion;

/**
 *@description：广点通原生 Banner 广告
 * The screens keep a field of this type and release it when they close, but none of them shows a
 * native banner, so there is nothing to release.
 */
public class QQNativeBanner {

    /**
     * Empty, so callers can release it whether or not anything was ever shown.
     */
    public void onDestroy() {
    }
}
