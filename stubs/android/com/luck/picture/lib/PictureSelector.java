// Stand-in for the PictureSelector image picker (com.luck.picture.lib), which is not available: the entry point.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * For the preview (openExternalPreview).
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /**
     * This stand-in answers through forResult's listener only, never through onActivityResult.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Always an empty list here, whatever the intent holds; the library reads the picked media
        // out of it.
        return new ArrayList<>();
    }
}
