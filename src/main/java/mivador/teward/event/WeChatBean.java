package mivador.teward.event;

/**
 * Event carrying one flag, isLand.
 */
public class WeChatBean {

    public WeChatBean(boolean isLand) {
        this.isLand = isLand;
    }

    private boolean isLand;

    public boolean isLand() {
        return isLand;
    }

    /**
     * This event can be changed after posting, and every receiver of the same instance sees the
     * change.
     */
    public void setLand(boolean land) {
        isLand = land;
    }
}
