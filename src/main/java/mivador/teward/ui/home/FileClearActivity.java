/*
 * Shows device storage usage, totals the bytes taken by photos, videos and audio files, and opens
 * the page for cleaning each kind. initData registers with EventBus, fills the usage figures and
 * starts the first scan through getDate. Scans run on the single-thread scanner: the photo query
 * and the audio walk add into psize and fsize and report through mHandler, while the video query
 * is queued as its own task and reports vsize with runOnUiThread. A FileDeleteEvent received on
 * the main thread starts a rescan, and onDestroy unregisters from EventBus.
 */
package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.keep.mvplibrary.uitl.Util;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.event.PictureEvent;
import mivador.teward.help.FileDeleteEvent;
import mivador.teward.util.LogUtil;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileClearActivity extends BaseActivity {

    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.cache_numer_tv)
    TextView cache_numer_tv;
    @BindView(R.id.cache_numer_tv2)
    TextView cache_numer_tv2;
    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    @BindView(R.id.cache_numer_tv3)
    TextView cache_numer_tv3;
    @BindView(R.id.installed_percent_tv)
    TextView installed_percent_tv;
    /**
     * Byte totals written from the scan thread and read on the main thread; each scan resets its
     * own totals before it counts.
     */
    long psize=0;
    long vsize=0;
    long fsize=0;
    /**
     * Runs the scans one after another on at most one thread, so a rescan never counts alongside
     * an earlier one; the thread ends when no scan is left.
     */
    private final ExecutorService scanner = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_clear;
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy, so FileDeleteEvent reaches this activity
        // from creation until it is destroyed.
        EventBus.getDefault().register(this);

        title_tv_back.setText("文件清理");

        Util.SDCardInfo info = com.keep.mvplibrary.uitl.Util.getSDCardInfo();

        // The cast makes the used amount a float before dividing; with integer division the result
        // would be 0 for anything short of a full card. Example: total 64 and free 16 give 48 / 64
        // * 100 = 75.0, shown as " 75.0%".
        float persent = (float) (info.total - info.free) / info.total * 100;
        // Formatting uses the device locale, so the decimal mark follows the device language.
        installed_percent_tv.setText(String.format(Locale.getDefault(), " %.1f", persent) + "%");

        occupation.setText(com.keep.mvplibrary.uitl.Util.convertStorage((info.total - info.free)) + "/" + com.keep.mvplibrary.uitl.Util.convertStorage(info.total));
        SpannableString spannableString = new SpannableString(installed_percent_tv.getText().toString());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) sp2px(this, 15));
        // The span runs from the last '%' to the end of the text, so only the percent sign gets
        // the sp2px(this, 15) size. Example: in " 75.0%" the '%' is at index 5 and the length is
        // 6, so the span covers [5, 6).
        spannableString.setSpan(absoluteSizeSpan, installed_percent_tv.getText().toString().lastIndexOf("%"), installed_percent_tv.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        installed_percent_tv.setText(spannableString);

        getDate();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
                case 2:
                    cache_numer_tv.setText(com.keep.mvplibrary.uitl.Util.convertStorage(psize));
                    cache_numer_tv3.setText(com.keep.mvplibrary.uitl.Util.convertStorage(fsize));
                    break;
            }
        }
    };

    /**
     * Both the first scan from initData and every rescan from a FileDeleteEvent go through here;
     * the task is queued, so a rescan asked for during a running scan starts only after it.
     */
    private void getDate() {
        Runnable networkTask = new Runnable() {

            @Override
            public void run() {
                // The photo and audio scans run in order on the scan thread, while getAllVideoInfos
                // queues its own scan there and reports vsize separately through runOnUiThread.
                psize=0;
                fsize=0;
                getSystemPhotoList(FileClearActivity.this);
                getAllVideoInfos();
                getAllFiles(Environment.getExternalStorageDirectory().getPath());

                // Sent only after the photo query and the audio walk have returned, so the two
                // TextViews show finished totals rather than partial ones.
                android.os.Message msg1 = new android.os.Message();
                msg1.what = 2;
                mHandler.sendMessage(msg1);
            }
        };
        scanner.execute(networkTask);
    }

    @OnClick({R.id.title_layout_back, R.id.pic_clear_layout, R.id.vioce_clear_layout, R.id.music_clear_layout})
    void OnClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.pic_clear_layout:
                // The picture and voice entries open the same PictureListActivity, told apart by
                // the "type" extra, 1 or 2.
                intent.setClass(FileClearActivity.this,PictureListActivity.class);
                intent.putExtra("type",1);
                PictureEvent pictureEvent=new PictureEvent(null);
                // EventBus keeps a sticky event, so the activity started next receives this
                // PictureEvent when it registers even though it is posted before startActivity.
                EventBus.getDefault().postSticky(pictureEvent);
                startActivity(intent);
                break;
            case R.id.vioce_clear_layout:
                intent.setClass(FileClearActivity.this,PictureListActivity.class);
                intent.putExtra("type",2);
                PictureEvent pictureEvent2=new PictureEvent(null);
                EventBus.getDefault().postSticky(pictureEvent2);
                startActivity(intent);
                break;
            case R.id.music_clear_layout:
                intent.setClass(FileClearActivity.this,MusicActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 统计SD卡上图片的总大小
     * @param context
     */
    public void getSystemPhotoList(Context context) {
        // 得到一个内容解析器
        ContentResolver cr = context.getContentResolver();
        // 外部存储图片的内容地址
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 查询全部图片

        Cursor cursor = cr.query(uri, null, null, null, null);

        // A null cursor leaves psize at the zero set by the caller, so the photo total shows as
        // zero.
        if (cursor == null) {
            return;
        }
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Sizes come from the files on disk, not from a size column, and rows whose file
                // no longer exists add nothing. Example: rows for files of 2 MB and 3 MB plus one
                // deleted file add 5 MB.
                int index = cursor.getColumnIndexOrThrow("_data");
                // 获取到对应的图片的地址
                String path = cursor.getString(index);
                // 根据路径创建文件
                File file = new File(path);
                if (file.exists()) {
                    psize += file.length();
                }
            }
        }
        cursor.close();
    }

    /**
     * Does not scan by itself: it queues a task behind the current one on the single scanner
     * thread, so the video query starts only after the photo and audio scans have finished and
     * getDate's message is sent.
     */
    private void getAllVideoInfos() {

        scanner.execute(new Runnable() {
            @Override
            public void run() {
                // Reset inside this task rather than by getDate, because this task runs apart from
                // the others and is the only writer of vsize.
                vsize=0;
                Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = FileClearActivity.this.getContentResolver();
                // The selection has nine placeholders for the nine MIME types in the argument
                // array, and the two counts must stay equal; rows come back newest first by
                // modification date.
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                                MediaStore.Video.Media._ID,
                                MediaStore.Video.Media.DATA,
                                MediaStore.Video.Media.DURATION,
                                MediaStore.Video.Media.SIZE,
                                MediaStore.Video.Media.DISPLAY_NAME,
                                MediaStore.Video.Media.DATE_MODIFIED},
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"video/mp4", "video/3gp", "video/aiv", "video/rmvb", "video/vob", "video/flv", "video/mkv", "video/mov", "video/mpg"},
                        MediaStore.Video.Media.DATE_MODIFIED + " desc");
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 视频ID
                        int id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        // 视频路径
                        String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        // 视频时长
                        int duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        // 视频大小
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                        // Unlike the photo scan, this adds the size recorded by the media store,
                        // with no check that the file still exists.
                        vsize += size;
                        // Asks for a MINI_KIND thumbnail for each video before looking it up, so the
                        // thumbnail query below can find a row.
                        MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
                        Cursor thumbCursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                                new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA},
                                MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{id + ""}, null);
                        String alburm = "";
                        while (thumbCursor.moveToNext()) {
                            alburm = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        }
                        thumbCursor.close();

                    }

                    mCursor.close();
                }

                // Posted to the main thread because views may only be changed there; this is the
                // one place cache_numer_tv2 is updated.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cache_numer_tv2.setText(com.keep.mvplibrary.uitl.Util.convertStorage(vsize));
                    }
                });
            }
        });
    }

    /**
     * Walks the tree under root depth-first and adds to fsize the length of every file with an
     * audio extension. It returns quietly when root is missing or cannot be listed, which also
     * ends the descent into folders that cannot be read.
     */
    public void getAllFiles(String root) {
        File fileLoc = new File(root);

        if (!fileLoc.exists()) {
            return;
        }
        File[] files = fileLoc.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isFile()) {
                String name = file.getName();
                String path = file.getAbsolutePath();
                // Matching ignores case, so "Song.MP3" counts; the extensions accepted are mp3,
                // wav, m4a, amr and wma.
                if (path.toLowerCase().endsWith(".mp3") || name.trim().toLowerCase().endsWith(".wav")
                        || name.trim().toLowerCase().endsWith(".m4a") || name.trim().toLowerCase().endsWith(".amr") || name.trim()
                        .toLowerCase().endsWith(".wma")) {
                    fsize += file.length();
                }
            } else if (file.isDirectory()) {
                // Any directory whose absolute path contains "voice" is skipped together with
                // everything under it, so for example /sdcard/myvoice/a.mp3 is never counted.
                if (!file.getAbsolutePath().contains("voice2") && !file.getAbsolutePath().contains("voice"))
                    getAllFiles(file.getAbsolutePath());// 调用递归
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onNetworkEvent(FileDeleteEvent event) {
        // Each scan clears its totals when it starts, because it adds to the fields rather than
        // assigning them.
        LogUtil.d("==---","type ;"+event.getType()+psize +"size"+event.getSize());
        // The rescan goes onto the scanner queue, so an event that arrives during a running scan
        // waits for that scan to finish.
        getDate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
