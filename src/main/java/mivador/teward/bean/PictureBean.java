package mivador.teward.bean;

/**
 * A picture or video found on the device; size in KB, duration in ms.
 */
public class PictureBean {
    private String path;
    /**
     * In KB, so a 3 MB file is 3072.
     */
    private long size;
    /**
     * Write-only here. It has no getter.
     */
    private String thumbPath;
    /**
     * Milliseconds in an int, which holds up to about 24.8 days.
     */
    private int duration;
    private boolean select;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
