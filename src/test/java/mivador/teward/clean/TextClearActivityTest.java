package mivador.teward.clean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.home.TextClearActivity;
import mivador.teward.util.DateUtil;

/** Document cleaning: documents from MediaStore.Files, newest first; the selected ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class TextClearActivityTest extends CleanTestBase {

    /**
     * modified is in seconds: the file's time takes milliseconds, while the media row takes
     * seconds.
     */
    private File doc(String path, int bytes, long modified) throws Exception {
        File f = file(path, bytes);
        f.setLastModified(modified * 1000);
        row(f, 0, null, bytes, modified, 0);
        return f;
    }

    @Test
    public void listsDocumentsNewestFirstAndDeletesTheSelected() throws Exception {
        File a = doc("Documents/a.doc", 1024, 1_600_000_000L);
        File b = doc("Documents/b.txt", 2048, 1_600_000_300L);
        File d = doc("Documents/d.xlsx", 512, 1_600_000_200L);
        // c.pdf is never listed, so only b, d and a show, newest first by modified time.
        doc("Documents/c.pdf", 100, 1_600_000_100L);

        TextClearActivity t = Robolectric.buildActivity(TextClearActivity.class).setup().get();
        assertEquals("文档清理", text(t, R.id.title_tv_back));
        RecyclerView rv = t.findViewById(R.id.recyclerView);
        Waits.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("b.txt", text(row(rv, 0), R.id.item_file_state));
        // 2048 bytes shows as 2.0 KB.
        assertEquals("2.0 KB", text(row(rv, 0), R.id.cache_numer_tv));
        assertEquals(DateUtil.getDateToString(b.lastModified(), "yyyy-MM-dd HH:mm:ss"), text(row(rv, 0), R.id.tv_source));
        assertEquals("d.xlsx", text(row(rv, 1), R.id.item_file_state));
        assertEquals("a.doc", text(row(rv, 2), R.id.item_file_state));

        click(row(rv, 0));
        click(row(rv, 2));
        click(t.findViewById(R.id.delete_file));
        View dialog = deleteDialog();
        assertEquals("删除文档", text(dialog, R.id.tv_title));
        assertEquals("是否确定删除这2个文档?删除后不可能恢复~", text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.btn_positive));

        // the list is redrawn 2 s after the files went
        long deadline = System.currentTimeMillis() + 10_000;
        // Each round, idleFor moves the main-looper clock 200 ms toward the 2 s redraw, and the
        // sleep lets the deletion on another thread progress. The loop is bounded by 10 s of real
        // time.
        while (rv.getAdapter().getItemCount() != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("d.xlsx", text(row(rv, 0), R.id.item_file_state));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(d.exists());
    }

    @Test
    public void afterADeleteTheSelectionStartsAgain() throws Exception {
        doc("Documents/a.doc", 1024, 1_600_000_000L);
        doc("Documents/b.txt", 2048, 1_600_000_300L);
        doc("Documents/d.xlsx", 512, 1_600_000_200L);
        TextClearActivity t = Robolectric.buildActivity(TextClearActivity.class).setup().get();
        RecyclerView rv = t.findViewById(R.id.recyclerView);
        Waits.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        click(t.findViewById(R.id.picture_check_all));
        // After select-all, tapping row 1 (d.xlsx) deselects it and leaves two documents to
        // delete.
        click(row(rv, 1));
        click(t.findViewById(R.id.delete_file));
        click(deleteDialog().findViewById(R.id.btn_positive));
        Waits.runUntil(() -> rv.getAdapter().getItemCount() == 1, Duration.ofMillis(200), 10_000);

        // The selection is cleared after a delete. The prompt counts 0 until select-all is tapped
        // again, which then counts the one remaining document.
        click(t.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这0个文档?删除后不可能恢复~", text(deleteDialog(), R.id.tv_content));
        click(deleteDialog().findViewById(R.id.btn_negative));
        click(t.findViewById(R.id.picture_check_all));
        click(t.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这1个文档?删除后不可能恢复~", text(deleteDialog(), R.id.tv_content));
    }
}
