package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.adapter.MoreTaskDetailAdapter;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.PhotoActivity;
import mivador.teward.ui.service.MoreTaskDetailActivity;
import mivador.teward.ui.service.UpdaloadActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreTaskUploadTest extends ServiceTestBase {

    /** The device's gallery: two screenshots, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself. Tests set the images before
         * calling setupContentProvider.
         */
        static File[] images;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns all images in array order, whatever selection or sort order is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File image : images) {
                cursor.addRow(new Object[]{image.getPath(), "image/png", 48, 48, image.length()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MoreTaskDetailActivity openDetail() {
        // The extra carries only the id. Everything else comes from getMoreTaskDetails.
        Intent intent = new Intent().putExtra("more", "{\"taskMoreId\":7}");
        MoreTaskDetailActivity detail = Robolectric.buildActivity(MoreTaskDetailActivity.class, intent).setup().get();
        // The title fills in only after the details have loaded.
        Waits.idleUntil(() -> text(detail, R.id.more_title).length() > 0);
        return detail;
    }

    @Test
    public void uploadsTwoPickedScreenshotsAndClosesTheDetail() throws Exception {
        // The files are real, so the upload reads actual bytes.
        File dir = Files.createTempDirectory("shots").toFile();
        Gallery.images = new File[]{new File(dir, "shot_a.png"), new File(dir, "shot_b.png")};
        for (File image : Gallery.images) {
            Files.write(image.toPath(), ("png of " + image.getName()).getBytes());
        }
        // "media" is the MediaStore authority, so the picker's gallery queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");

        MoreTaskDetailActivity detail = openDetail();
        assertEquals("注册某某App", text(detail, R.id.more_title));
        assertEquals("立即报名", text(detail, R.id.textView));

        // an example screenshot opens full screen; a tap closes it
        row(detail.findViewById(R.id.recycler_layout), 0).performClick();
        Intent photo = nextStarted(detail);
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The example image path from the server is passed on unchanged.
        assertEquals("upload/ex1.png", photo.getStringExtra("image_url"));
        PhotoActivity photoActivity = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        photoActivity.findViewById(R.id.photo_iv).performClick();
        assertTrue(photoActivity.isFinishing());

        detail.findViewById(R.id.upload_screenshot).performClick();
        Intent next = nextStarted(detail);
        // The id from the "more" JSON is forwarded as an int extra.
        assertEquals(7, next.getIntExtra("taskMoreId", -1));
        UpdaloadActivity upload = Robolectric.buildActivity(UpdaloadActivity.class, next).setup().get();
        RecyclerView grid = upload.findViewById(R.id.recycler);
        // Picking from the gallery leaves two cells in the grid.
        row(grid, 0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());

        ((EditText) upload.findViewById(R.id.dialog_user_id)).setText("u123");
        upload.findViewById(R.id.upload).performClick();
        // A successful report finishes the detail page at once, while the upload page stays open
        // for two more seconds.
        Waits.idleUntil(detail::isFinishing);
        assertEquals("已完成", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.loading_tv));
        assertNotNull(server.lastBody("getUpLoadText"));
        File[] stored = new File(System.getProperty("java.io.tmpdir"), "teward-uploads").listFiles();
        // At least 2, because earlier runs may have left files in the same directory.
        assertTrue(stored != null && stored.length >= 2);
        assertFalse(upload.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void uploadNeedsAnIdAndImagesAndShowsServerRefusal() throws Exception {
        // The file does not exist. With an id filled in, the check still asks for images, since
        // none have been picked yet.
        Gallery.images = new File[]{new File("/nonexistent/shot.png")};
        Robolectric.setupContentProvider(Gallery.class, "media");
        UpdaloadActivity upload = Robolectric.buildActivity(UpdaloadActivity.class,
                new Intent().putExtra("taskMoreId", 7)).setup().get();
        View button = upload.findViewById(R.id.upload);
        button.performClick();
        waitToast("请填写第三方应用ID");

        ((EditText) upload.findViewById(R.id.dialog_user_id)).setText("u123");
        button.performClick();
        waitToast("请选择图片");

        // the upload host stores the file, the app server refuses the report
        Gallery.images = new File[]{new File(upload.getCacheDir(), "shot.png")};
        Gallery.images[0].getParentFile().mkdirs();
        Files.write(Gallery.images[0].toPath(), new byte[]{1, 2, 3});
        row(upload.findViewById(R.id.recycler), 0).performClick();
        shadowOf(getMainLooper()).idle();
        // A refused report shows "上传错误", closes the loading dialog and leaves the upload page
        // open.
        server.reply("getUpLoadText", 4021, "任务已提交", null);
        button.performClick();
        Waits.idleUntil(() -> "上传错误".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.loading_tv)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(upload.isFinishing());

        // any other failure of the report ends the loading dialog too
        server.reply("getUpLoadText", 500, "busy", null);
        button.performClick();
        waitToast("busy");
        Waits.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传错误", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.loading_tv));
    }

    @Test
    public void exampleImagesLoadAgainFromTheSameList() {
        MoreTaskDetailAdapter adapter = new MoreTaskDetailAdapter(RuntimeEnvironment.getApplication());
        List<String> images = new ArrayList<>(Arrays.asList("ex1.png", "ex2.png"));
        adapter.loadData(images);
        // The same list object is loaded again after it grew from 2 to 3. The adapter must end
        // with 3 items, neither 2 nor 5.
        images.add("ex3.png"); // the caller adds one and loads again
        adapter.loadData(images);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void reviewedTaskClaimsItsRewardAndPendingOneWaits() {
        // Status 4 with a reason shows the review result and turns the button into a reward claim.
        server.reply("getMoreTaskDetails", 200, "ok", "{\"taskMoreId\":7,\"title\":\"注册某某App\",\"reason\":\"审核通过\","
                + "\"status\":4,\"coin\":500,\"time\":0}");
        MoreTaskDetailActivity detail = openDetail();
        assertEquals("审核结果", text(detail, R.id.tip_tv));
        assertEquals("审核通过", text(detail, R.id.flow));
        assertEquals("领取奖励", text(detail, R.id.upload_screenshot));
        assertEquals(View.GONE, detail.findViewById(R.id.textView).getVisibility());
        detail.findViewById(R.id.upload_screenshot).performClick();
        Waits.idleUntil(detail::isFinishing);
        assertEquals(DoubleAwardActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        // Status 2 is pending: only a notice shows, and the page stays open.
        server.reply("getMoreTaskDetails", 200, "ok", "{\"taskMoreId\":8,\"title\":\"下载某某App\",\"flow\":\"下载\","
                + "\"exampleImgs\":\"a.png\",\"status\":2,\"coin\":300,\"time\":0}");
        MoreTaskDetailActivity pending = openDetail();
        assertEquals("待审核", text(pending, R.id.textView));
        assertEquals(View.GONE, pending.findViewById(R.id.upload_screenshot).getVisibility());
        pending.findViewById(R.id.textView).performClick();
        waitToast("审核中");
        assertFalse(pending.isFinishing());
    }

    @Test
    public void theActionWaitsForTheDetailAndItsCountdown() {
        // With the details failed, both action buttons must do nothing.
        server.reply("getMoreTaskDetails", 500, "busy", null);
        MoreTaskDetailActivity early = Robolectric.buildActivity(MoreTaskDetailActivity.class,
                new Intent().putExtra("more", "{\"taskMoreId\":7}")).setup().get();
        waitToast("busy");
        early.findViewById(R.id.textView).performClick();
        shadowOf(getMainLooper()).idle();
        early.findViewById(R.id.upload_screenshot).performClick();
        assertNull(nextStarted(early));

        server.reply("getMoreTaskDetails", 200, "ok", "{\"taskMoreId\":7,\"title\":\"注册某某App\",\"flow\":\"注册\","
                + "\"exampleImgs\":\"a.png\",\"status\":0,\"coin\":500,\"time\":2}");
        MoreTaskDetailActivity detail = openDetail();
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.textView).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textView).getVisibility());
    }
}
