package mivador.teward.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for sharing.
 */
public class BitmapUtil {

    /** WeChat refuses a link thumbnail above 32 KB. */
    private static final int THUMB_SIZE = 32 * 1024;

    /**
     * Scales the picture down (150 px on the longer side, then halving) until it compresses to at
     * most 32 KB.
     */
    public static Bitmap getImageThumbnail(Bitmap bitmap) {
        // The first pass aims at 150 px on the longer side. For example, 600×300 gives 0.25, which
        // is 150×75.
        float scale = 150f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap thumb = bitmap;
        while (true) {
            // A picture already within 150 px has a scale of at least 1, so it is first compressed
            // unscaled.
            if (scale < 1f) {
                thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            if (out.size() <= THUMB_SIZE || thumb.getWidth() <= 1) {
                return thumb;
            }
            // Capping at 1 makes a small original halve from full size: 1, then 0.5, then 0.25.
            scale = Math.min(scale, 1f) / 2;
        }
    }
}
