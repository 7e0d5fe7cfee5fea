package mivador.teward.bean;

/**
 * An audio file or document found on the device.
 */
public class MusicBean {
    private String path;
    private String name;
    /**
     * No unit is fixed here, unlike PictureBean, whose size is in KB.
     */
    private long size;
    private int duration;
    private long time;
    /**
     * Selection state of the list, with no counterpart in the file itself.
     */
    private boolean select;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
