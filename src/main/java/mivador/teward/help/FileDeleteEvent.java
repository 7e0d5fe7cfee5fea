package mivador.teward.help;

/**
 * Posted after files were deleted: type 1 pictures, 2 videos, 3 audio, with the size removed.
 */
public class FileDeleteEvent {

    private boolean isDelete;
    private int type;
    private long size;

    /**
     * size is a long, so it holds totals beyond the int range.
     */
    public FileDeleteEvent(boolean isDelete, int type, long size) {
        this.isDelete = isDelete;
        this.type = type;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }
}
