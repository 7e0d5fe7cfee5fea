package mivador.teward.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import mivador.teward.R;
import mivador.teward.constant.Constant;
import mivador.teward.event.FileNameEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Composes the share picture (logo, app name, the QR code and a hint) and saves it as
 * Constant.SHARE_PATH + "share.png"; the saved path is announced with FileNameEvent.
 */
public class ScreenShoot {

    private static final int WIDTH = 540;
    private static final int HEIGHT = 800;

    public void creatShareBitmap(Activity activity, Bitmap qr) {
        Bitmap poster = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.parseColor("#0088FF"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_logo);
        // The logo is centred horizontally with its top at 80 px.
        canvas.drawBitmap(logo, (WIDTH - logo.getWidth()) / 2f, 80, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(44);
        // With centre alignment, x is the text's middle and y is its baseline.
        canvas.drawText(activity.getString(R.string.app_name), WIDTH / 2f, 260, paint);
        // A 300 px white square, 120 to 420 across and 320 to 620 down. The 280 px code at 130,
        // 330 leaves a 10 px white border on every side.
        canvas.drawRect(WIDTH / 2f - 150, 320, WIDTH / 2f + 150, 620, paint);
        // With a null qr the white square stays empty.
        if (qr != null) {
            // Scaling without filtering keeps module edges sharp.
            Bitmap code = Bitmap.createScaledBitmap(qr, 280, 280, false);
            canvas.drawBitmap(code, WIDTH / 2f - 140, 330, paint);
        }
        paint.setTextSize(30);
        canvas.drawText("扫码下载，清理手机赚金币", WIDTH / 2f, 700, paint);

        File dir = new File(Constant.SHARE_PATH);
        dir.mkdirs();
        // The same name every time, so each call overwrites the previous poster.
        File file = new File(dir, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.i(e.getMessage());
            // No event is posted when writing fails.
            return;
        }
        EventBus.getDefault().post(new FileNameEvent(file.getAbsolutePath()));
    }
}
