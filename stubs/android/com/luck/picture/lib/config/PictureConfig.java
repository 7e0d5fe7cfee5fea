// Stand-in for the PictureSelector image picker (com.luck.picture.lib), which is not available: picker constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int MULTIPLE = 2;
}
