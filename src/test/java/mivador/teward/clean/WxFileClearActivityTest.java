package mivador.teward.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.event.PictureEvent;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.ui.home.PictureListActivity;
import mivador.teward.ui.home.WxFileClearActivity;

/** WeChat cleaning, opened from the home tile with no extras. */
@RunWith(RobolectricTestRunner.class)
public class WxFileClearActivityTest extends CleanTestBase {

    @Test
    public void sizesTheWeChatFoldersAndCleansTheirPictures() throws Exception {
        // Pictures under both WeChat roots count: 2048 + 1024 bytes = 3.0 KB.
        File img1 = file("tencent/MicroMsg/u1/image2/ab/th_1", 2048);
        File img2 = file("Android/data/com.tencent.mm/MicroMsg/u1/image2/cd/2.jpg", 1024);
        file("Android/data/com.tencent.mm/MicroMsg/u1/video/v1.mp4", 4096);
        file("Android/data/com.tencent.mm/MicroMsg/u1/voice2/x/msg.amr", 1024);
        file("tencent/MicroMsg/Download/a.pdf", 3072);
        file("tencent/MicroMsg/u1/sns/cache1", 512);
        // This file is outside the WeChat folders and counts toward no total.
        file("DCIM/other.jpg", 999);
        // Without rewards the cleaning ends on the done page.
        login(0);

        WxFileClearActivity w = Robolectric.buildActivity(WxFileClearActivity.class).setup().get();
        assertEquals("微信清理", text(w, R.id.title_tv_back));
        // The total is 2048 + 1024 + 4096 + 1024 + 3072 + 512 = 11776 bytes = 11.5 KB.
        Waits.idleUntil(() -> "11.5 KB".equals(text(w, R.id.wx_total_tv)));
        assertEquals("3.0 KB", text(w, R.id.wx_image_tv));
        assertEquals("4.0 KB", text(w, R.id.wx_video_tv));
        assertEquals("1.0 KB", text(w, R.id.wx_voice_tv));
        assertEquals("3.0 KB", text(w, R.id.wx_file_tv));
        assertEquals("512 B", text(w, R.id.wx_other_tv));

        click(w.findViewById(R.id.wx_image_layout));
        Intent open = waitStarted(w);
        assertEquals(PictureListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type", 0));
        assertFalse(open.getBooleanExtra("show", true));
        // The two picture files are handed over as a sticky event.
        assertEquals(2, EventBus.getDefault().getStickyEvent(PictureEvent.class).getList().size());

        // the pictures screen shows just the handed list and deletes through MediaStore
        row(img1, 1, "image/jpeg", 2048, 1, 0);
        row(img2, 1, "image/jpeg", 1024, 2, 0);
        PictureListActivity p = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        // No wait is needed, because the handed list is shown without a query.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(p.findViewById(R.id.picture_check_all));
        click(p.findViewById(R.id.delete_file));
        View dialog = deleteDialog();
        click(dialog.findViewById(R.id.btn_positive));
        assertEquals(AdvertisingActivity.class.getName(), waitStarted(p).getComponent().getClassName());

        Waits.idleUntil(() -> "0 B".equals(text(w, R.id.wx_image_tv)));
        // 11776 - 3072 = 8704 bytes = 8.5 KB once the pictures are gone.
        assertEquals("8.5 KB", text(w, R.id.wx_total_tv));
        assertFalse(img1.exists());
    }
}
