package mivador.teward.bean;

/**
 * Which ad network serves a placement: 1 Pangolin, 2 GDT, other none.
 */
public class AdvertisingBean {
    /**
     * Anything but 1 or 2 means no ad network, including 0 when the field is absent.
     */
    private int adPlatform;

    public int getAdPlatform() {
        return adPlatform;
    }
}
