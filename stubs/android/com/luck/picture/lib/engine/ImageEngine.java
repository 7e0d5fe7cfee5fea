// Stand-in for the PictureSelector image picker (com.luck.picture.lib), which is not available: how the picker's screens load an image into a view (the app passes its Glide engine).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
