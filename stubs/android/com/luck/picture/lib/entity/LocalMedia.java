// Stand-in for the PictureSelector image picker (com.luck.picture.lib), which is not available: one picked image. Nothing is compressed, cut or copied here, so every path is the image file itself.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;
    private final int width;
    private final int height;
    private final long size;

    public LocalMedia(String path, String mimeType, int width, int height, long size) {
        this.path = path;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getOriginalPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isOriginal() {
        return false;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
