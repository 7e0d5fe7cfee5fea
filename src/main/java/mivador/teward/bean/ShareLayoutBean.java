package mivador.teward.bean;

/**
 * One target in the share panel.
 */
public class ShareLayoutBean {
    private String title;
    private int icon;

    /**
     * The constructor is the only place the fields are set, so an instance never changes
     * afterwards.
     */
    public ShareLayoutBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
