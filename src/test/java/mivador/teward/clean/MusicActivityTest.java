package mivador.teward.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.ui.home.MusicActivity;

/** Audio cleaning, opened from FileClearActivity's audio tile. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest extends CleanTestBase {

    private File audio(String path, int bytes, int millis) throws Exception {
        File f = file(path, bytes);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return f;
    }

    private MusicActivity open(int count) {
        MusicActivity a = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Waits.idleUntil(() -> rv.getAdapter().getItemCount() == count);
        return a;
    }

    private View rowNamed(MusicActivity a, String name) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(rv, i), R.id.item_file_state))) {
                return row(rv, i);
            }
        }
        throw new AssertionError(name);
    }

    private Intent deleteSelected(MusicActivity a, String prompt) {
        click(a.findViewById(R.id.delete_file));
        View dialog = deleteDialog();
        assertEquals(prompt, text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.btn_positive));
        return waitStarted(a);
    }

    @Test
    public void listsAudioAndDeletesTheSelectedFile() throws Exception {
        File a1 = audio("Music/a.mp3", 4096, 90000);
        File b1 = audio("Music/rec/b.m4a", 2048, 5000);
        file("voice/c.amr", 100);
        file("Music/notes.txt", 100);

        MusicActivity a = open(2);
        assertEquals("音频清理", text(a, R.id.title_tv_back));
        View row = rowNamed(a, "a.mp3");
        assertEquals("4.0 KB", text(row, R.id.cache_numer_tv));
        assertEquals("录音时长：01:30", text(row, R.id.tv_source));

        row.performClick();
        Intent next = deleteSelected(a, "是否确定删除这1段音频?删除后不可能恢复~");
        assertEquals(AdvertisingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("清理成功", next.getStringExtra("title"));
        assertFalse(a1.exists());
        assertTrue(b1.exists());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(a.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这0段音频?删除后不可能恢复~", text(deleteDialog(), R.id.tv_content));
    }

    @Test
    public void aFileThatWillNotPlayLeavesTheRestOfItsFolderListed() throws Exception {
        File bad = file("Music/bad.mp3", 100);
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad.getAbsolutePath()), new IOException("unreadable"));
        for (String name : new String[]{"a", "b", "c", "d"}) {
            audio("Music/" + name + ".mp3", 100, 1000);
        }
        audio("Music/rec/e.m4a", 100, 1000);
        open(5);
    }

    @Test
    public void theQqVideoPlatformAlsoLeadsToTheDonePage() throws Exception {
        audio("Music/a.mp3", 4096, 1000);
        server.reply("getAdvertising", 200, "ok", "{\"adPlatform\":2}");
        MusicActivity a = open(1);
        click(a.findViewById(R.id.picture_check_all));
        assertEquals(AdvertisingActivity.class.getName(),
                deleteSelected(a, "是否确定删除这1段音频?删除后不可能恢复~").getComponent().getClassName());
        assertTrue(server.lastBody("getClearGold") != null);
    }
}
