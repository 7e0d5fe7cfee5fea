// Stand-in for the PictureSelector image picker (com.luck.picture.lib), which is not available: the picked media, or the picker closed without any.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
