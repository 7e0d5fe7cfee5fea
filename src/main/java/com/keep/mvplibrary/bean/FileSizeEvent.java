package com.keep.mvplibrary.bean;

/**
 * 扫描到一个应用的缓存大小（字节）
 */
public class FileSizeEvent {
    /**
     * Bytes of one app's cache only, not its data or code size.
     */
    private long size;

    public FileSizeEvent(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
