package mivador.teward.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import mivador.teward.AppTestBase;
import mivador.teward.Waits;
import mivador.teward.standin.AppServer;

/**
 * The stand-in server, a logged-in user, files on Robolectric's external storage and a MediaStore ("media"
 * provider) whose rows the test puts in.
 */
public abstract class CleanTestBase extends AppTestBase {

    protected AppServer server;
    protected File ext;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        login(1);
        ext = Environment.getExternalStorageDirectory();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @After
    public void stopServer() {
        server.stop();
        Media.db.close();
    }

    /** A MediaStore row for a file: mediaType 1 image, 3 video, 0 other (documents). */
    static void row(File f, int mediaType, String mime, long size, long dateModified, int duration) {
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        v.put("media_type", mediaType);
        v.put("mime_type", mime);
        v.put("_size", size);
        v.put("date_modified", dateModified);
        v.put("duration", duration);
        Media.db.insert("files", null, v);
    }

    /** Waits for the delete prompt and returns it. */
    static View deleteDialog() {
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(mivador.teward.R.id.btn_positive) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static Intent waitStarted(Activity a) {
        Intent[] next = new Intent[1];
        Waits.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** MediaStore as the device has it: one files table, images and videos as views of it by media_type. */
    public static class Media extends ContentProvider {
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, media_type INTEGER, mime_type TEXT,"
                    + " _size INTEGER, date_modified INTEGER, duration INTEGER, title TEXT, _display_name TEXT)");
            db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER)");
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPath().contains("/thumbnails") ? "thumbnails" : "files";
        }

        private static String kind(Uri uri) {
            String path = uri.getPath();
            return path.contains("/thumbnails") ? null : path.contains("/images/") ? "media_type=1"
                    : path.contains("/video/") ? "media_type=3" : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(table(uri));
            if (kind(uri) != null) {
                qb.appendWhere(kind(uri));
            }
            return qb.query(db, projection, selection, args, null, null, sort);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String where = kind(uri) == null ? selection : kind(uri) + " AND (" + selection + ")";
            return db.delete(table(uri), where, args);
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
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
