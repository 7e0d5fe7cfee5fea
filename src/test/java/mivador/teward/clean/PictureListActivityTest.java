package mivador.teward.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.event.PictureEvent;
import mivador.teward.help.FileDeleteEvent;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.home.PictureListActivity;

/** Picture and video cleaning, opened as FileClearActivity's tiles open it. */
@RunWith(RobolectricTestRunner.class)
public class PictureListActivityTest extends CleanTestBase {

    /**
     * Collects every FileDeleteEvent posted on the default bus. A test registers it before
     * deleting and unregisters it afterwards.
     */
    public static class Deletes {
        final List<FileDeleteEvent> events = new ArrayList<>();

        @Subscribe
        public void on(FileDeleteEvent e) {
            events.add(e);
        }
    }

    /** The media store, keeping each cursor it hands out. */
    public static class Cursors extends Media {
        /**
         * Static because Robolectric creates the provider itself, so the test reads the cursors
         * here. Copy-on-write lets a query on another thread add a cursor while the test iterates.
         */
        static final List<Cursor> opened = new CopyOnWriteArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            Cursor c = super.query(uri, projection, selection, args, sort);
            opened.add(c);
            return c;
        }
    }

    private PictureListActivity open(int type, int count) {
        // A null list replaces any sticky list left by an earlier screen, so this screen lists
        // what the media store holds.
        EventBus.getDefault().postSticky(new PictureEvent(null));
        PictureListActivity a = Robolectric.buildActivity(PictureListActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so wait until exactly count rows are shown.
        Waits.idleUntil(() -> rv.getAdapter().getItemCount() == count);
        return a;
    }

    private File[] pictures() throws Exception {
        // Sizes are 3000, 2048 and 4096 bytes. Media type 1 matches the "type" 1 extra that open
        // passes.
        File[] f = {file("DCIM/a.jpg", 3000), file("DCIM/b.jpg", 2048), file("DCIM/c.jpg", 4096)};
        for (int i = 0; i < f.length; i++) {
            row(f[i], 1, "image/jpeg", f[i].length(), i, 0);
        }
        return f;
    }

    private void confirmDelete(PictureListActivity a, String prompt) {
        click(a.findViewById(R.id.delete_file));
        View dialog = deleteDialog();
        assertEquals(prompt, text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.btn_positive));
    }

    @Test
    public void deletingTwoOfThreePicturesEndsOnTheCoinDoublePage() throws Exception {
        File[] f = pictures();
        Deletes deletes = new Deletes();
        EventBus.getDefault().register(deletes);
        PictureListActivity a = open(1, 3);
        assertEquals("图片清理", text(a, R.id.title_tv_back));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Rows 0 and 2 are a.jpg and c.jpg, as the existence checks below confirm.
        click(row(rv, 0));
        click(row(rv, 2));

        confirmDelete(a, "是否确定删除这2张图片?删除后不可能恢复~");
        Intent next = waitStarted(a);
        assertEquals(DoubleAwardActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.lastBody("getAdvertising"));
        assertNotNull(server.lastBody("getClearGold"));
        assertFalse(f[0].exists());
        assertTrue(f[1].exists());
        assertFalse(f[2].exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(1, deletes.events.size());
        assertEquals(1, deletes.events.get(0).getType());
        // The size is in KB with the fraction dropped. 3000 + 4096 = 7096 bytes gives 6, both in
        // total and as 2 + 4 per file.
        assertEquals(2 + 4, deletes.events.get(0).getSize());
        EventBus.getDefault().unregister(deletes);
    }

    @Test
    public void withoutRewardsOrCoinsTheDonePageShows() throws Exception {
        pictures();
        // Under login(0) no advert request is made, and the done page opens directly.
        login(0);
        PictureListActivity a = open(1, 3);
        click(a.findViewById(R.id.picture_check_all));
        confirmDelete(a, "是否确定删除这3张图片?删除后不可能恢复~");
        Intent next = waitStarted(a);
        assertEquals(AdvertisingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("清理成功", next.getStringExtra("title"));
        assertNull(server.lastBody("getAdvertising"));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The selection is empty after a delete, so the prompt counts 0.
        click(a.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这0张图片?删除后不可能恢复~", text(deleteDialog(), R.id.tv_content));

        // Rewards are on but the coin reply grants 0 coins, so this still ends on the done page.
        login(1);
        server.reply("getClearGold", 200, "ok", "{\"getCoin\":0}");
        row(file("DCIM/d.jpg", 100), 1, "image/jpeg", 100, 9, 0);
        PictureListActivity b = open(1, 1);
        click(b.findViewById(R.id.picture_check));
        confirmDelete(b, "是否确定删除这1张图片?删除后不可能恢复~");
        assertEquals(AdvertisingActivity.class.getName(), waitStarted(b).getComponent().getClassName());
    }

    @Test
    public void videosShowTheirLengthAndCancelKeepsThem() throws Exception {
        File v = file("Movies/v.mp4", 10);
        // The size 20480 comes from the row, not from the 10-byte file. The duration of 90000 ms
        // shows as 01:30.
        row(v, 3, "video/mp4", 20480, 1, 90000);
        row(file("Movies/w.webm", 10), 3, "video/webm", 100, 2, 1000);
        // open waits for exactly one row, so the webm row must stay unlisted.
        PictureListActivity a = open(2, 1);
        assertEquals("视频清理", text(a, R.id.title_tv_back));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("01:30", text(row(rv, 0), R.id.voice_time));

        click(row(rv, 0));
        click(a.findViewById(R.id.delete_file));
        View dialog = deleteDialog();
        assertEquals("删除视频", text(dialog, R.id.tv_title));
        assertEquals("是否确定删除这1个视频?删除后不可能恢复~", text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.btn_negative));
        // Drains queued work once, so a delete would already have run before the checks.
        Waits.idleUntil(() -> true);
        assertTrue(v.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNull(server.lastBody("getClearGold"));
    }

    @Test
    public void thePictureQueryClosesItsCursorWithOrWithoutPictures() throws Exception {
        Robolectric.setupContentProvider(Cursors.class, "media");
        // The list is static and outlives a test, so clear it first.
        Cursors.opened.clear();
        open(1, 0);
        // For an empty list the query can finish after open returns, so wait for its cursor.
        Waits.idleUntil(() -> Cursors.opened.size() == 1);
        pictures();
        open(1, 3);
        // There is one query per screen opened, and both cursors are closed whether they held rows
        // or not.
        assertEquals(2, Cursors.opened.size());
        for (Cursor c : Cursors.opened) {
            assertTrue(c.isClosed());
        }
    }
}
