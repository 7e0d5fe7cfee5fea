package mivador.teward.clean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.event.PictureEvent;
import mivador.teward.help.FileDeleteEvent;
import mivador.teward.ui.home.FileClearActivity;
import mivador.teward.ui.home.MusicActivity;
import mivador.teward.ui.home.PictureListActivity;

/** The file-cleaning overview, opened from the home tile with no extras. */
@RunWith(RobolectricTestRunner.class)
public class FileClearActivityTest extends CleanTestBase {

    @Test
    public void showsStorageAndTotalsAndRefreshesAfterADelete() throws Exception {
        ShadowStatFs.registerStats(ext, 1000, 250, 250);
        row(file("DCIM/a.jpg", 2048), 1, "image/jpeg", 2048, 1, 0);
        row(file("DCIM/b.jpg", 1024), 1, "image/jpeg", 1024, 2, 0);
        row(file("Movies/c.mp4", 10), 3, "video/mp4", 10240, 3, 90000);
        file("Music/a.mp3", 4096);
        file("Music/b.wav", 1024);
        file("voice/c.amr", 5000);

        FileClearActivity a = Robolectric.buildActivity(FileClearActivity.class).setup().get();
        assertEquals("文件清理", text(a, R.id.title_tv_back));
        assertEquals(" 75.0%", text(a, R.id.installed_percent_tv));
        assertEquals("2.9 MB/3.9 MB", text(a, R.id.occupation));
        Waits.idleUntil(() -> "5.0 KB".equals(text(a, R.id.cache_numer_tv3)) && "10.0 KB".equals(text(a, R.id.cache_numer_tv2)));
        assertEquals("3.0 KB", text(a, R.id.cache_numer_tv));

        // an audio file went in MusicActivity: the totals are counted again
        new java.io.File(ext, "Music/a.mp3").delete();
        EventBus.getDefault().post(new FileDeleteEvent(true, 3, 4096));
        Waits.idleUntil(() -> "1.0 KB".equals(text(a, R.id.cache_numer_tv3)));
        assertEquals("3.0 KB", text(a, R.id.cache_numer_tv));

        click(a.findViewById(R.id.pic_clear_layout));
        Intent pictures = waitStarted(a);
        assertEquals(PictureListActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("type", 0));
        assertNull(EventBus.getDefault().getStickyEvent(PictureEvent.class).getList());
        click(a.findViewById(R.id.vioce_clear_layout));
        assertEquals(2, waitStarted(a).getIntExtra("type", 0));
        click(a.findViewById(R.id.music_clear_layout));
        assertEquals(MusicActivity.class.getName(), waitStarted(a).getComponent().getClassName());
    }

    @Test
    public void deletesDuringAScanCountEachFileOnce() throws Exception {
        row(file("DCIM/a.jpg", 2048), 1, "image/jpeg", 2048, 1, 0);
        row(file("Movies/c.mp4", 10), 3, "video/mp4", 10240, 3, 90000);
        file("Music/a.mp3", 4096);

        FileClearActivity a = Robolectric.buildActivity(FileClearActivity.class).setup().get();
        Waits.idleUntil(() -> "4.0 KB".equals(text(a, R.id.cache_numer_tv3)) && "10.0 KB".equals(text(a, R.id.cache_numer_tv2)));
        EventBus.getDefault().post(new FileDeleteEvent(true, 3, 0));
        EventBus.getDefault().post(new FileDeleteEvent(true, 3, 0));
        shadowOf(getMainLooper()).idle();
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals("2.0 KB", text(a, R.id.cache_numer_tv));
        assertEquals("10.0 KB", text(a, R.id.cache_numer_tv2));
        assertEquals("4.0 KB", text(a, R.id.cache_numer_tv3));
    }
}
