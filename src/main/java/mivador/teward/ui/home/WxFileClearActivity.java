package mivador.teward.ui.home;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.keep.mvplibrary.uitl.Util;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.PictureBean;
import mivador.teward.event.PictureEvent;
import mivador.teward.help.FileDeleteEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信清理: sizes the files in the two WeChat folders by kind (pictures, videos, voice, files, the rest); pictures
 * and videos open PictureListActivity with that list.
 */
public class WxFileClearActivity extends BaseActivity implements View.OnClickListener {

    private TextView wx_total_tv;
    private TextView wx_image_tv;
    private TextView wx_video_tv;
    private TextView wx_voice_tv;
    private TextView wx_file_tv;
    private TextView wx_other_tv;

    private List<PictureBean> imageList = new ArrayList<>();
    private List<PictureBean> videoList = new ArrayList<>();

    // 0 pictures, 1 videos, 2 voice, 3 files, 4 the rest; filled by the scan thread
    private long[] sizes;
    private List<PictureBean> scanImages;
    private List<PictureBean> scanVideos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_file_clear;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy. While registered, each FileDeleteEvent
        // starts a new scan.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_tv_back)).setText("微信清理");
        wx_total_tv = findViewById(R.id.wx_total_tv);
        wx_image_tv = findViewById(R.id.wx_image_tv);
        wx_video_tv = findViewById(R.id.wx_video_tv);
        wx_voice_tv = findViewById(R.id.wx_voice_tv);
        wx_file_tv = findViewById(R.id.wx_file_tv);
        wx_other_tv = findViewById(R.id.wx_other_tv);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.wx_image_layout).setOnClickListener(this);
        findViewById(R.id.wx_video_layout).setOnClickListener(this);
        getDate();
    }

    private void getDate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each scan starts from new totals and lists, so a rescan does not add onto the
                // previous numbers.
                sizes = new long[5];
                scanImages = new ArrayList<>();
                scanVideos = new ArrayList<>();
                String root = Environment.getExternalStorageDirectory().getPath();
                // Both folders add into the same totals. A folder that does not exist adds
                // nothing, since scan returns when listFiles gives null.
                scan(new File(root + "/Android/data/com.tencent.mm/MicroMsg"));
                scan(new File(root + "/tencent/MicroMsg"));
                // The UI thread gets these arrays through final locals rather than reading the
                // fields.
                final long[] result = sizes;
                final List<PictureBean> images = scanImages;
                final List<PictureBean> videos = scanVideos;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageList = images;
                        videoList = videos;
                        wx_image_tv.setText(Util.convertStorage(result[0]));
                        wx_video_tv.setText(Util.convertStorage(result[1]));
                        wx_voice_tv.setText(Util.convertStorage(result[2]));
                        wx_file_tv.setText(Util.convertStorage(result[3]));
                        wx_other_tv.setText(Util.convertStorage(result[4]));
                        // The total is the sum of the five kinds, so every scanned file counts
                        // exactly once.
                        wx_total_tv.setText(Util.convertStorage(result[0] + result[1] + result[2] + result[3] + result[4]));
                    }
                });
            }
        }).start();
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            // Lowercased so the checks ignore case; "IMG.JPG" counts as a picture.
            String path = file.getAbsolutePath().toLowerCase();
            // The order of the checks decides the kind. A .mp4 under /voice2/ counts as voice, and
            // a .mp4 under /image2/ counts as video.
            if (path.contains("/voice2/") || path.endsWith(".amr") || path.endsWith(".silk")) {
                sizes[2] += file.length();
            } else if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".mov")) {
                sizes[1] += file.length();
                scanVideos.add(picture(file));
            } else if (path.contains("/image2/") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                    || path.endsWith(".png") || path.endsWith(".gif") || path.endsWith(".webp")) {
                sizes[0] += file.length();
                scanImages.add(picture(file));
            } else if (path.contains("/download/") || path.endsWith(".doc") || path.endsWith(".docx")
                    || path.endsWith(".xls") || path.endsWith(".xlsx") || path.endsWith(".ppt")
                    || path.endsWith(".pptx") || path.endsWith(".pdf") || path.endsWith(".txt")) {
                sizes[3] += file.length();
            } else {
                // Only pictures and videos are kept as lists; the other kinds are only sized.
                sizes[4] += file.length();
            }
        }
    }

    private PictureBean picture(File file) {
        PictureBean bean = new PictureBean();
        bean.setPath(file.getAbsolutePath());
        // KB, as PictureListActivity keeps it
        bean.setSize(file.length() / 1024);
        bean.setSelect(false);
        return bean;
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the switch; the back click returns without using it.
        Intent intent = new Intent(this, PictureListActivity.class);
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                return;
            case R.id.wx_image_layout:
                intent.putExtra("type", 1);
                // The list goes to PictureListActivity as a sticky event, so it can still be read
                // after that activity starts. The list is a copy, but the beans in it are shared.
                EventBus.getDefault().postSticky(new PictureEvent(new ArrayList<>(imageList)));
                break;
            case R.id.wx_video_layout:
                intent.putExtra("type", 2);
                EventBus.getDefault().postSticky(new PictureEvent(new ArrayList<>(videoList)));
                break;
        }
        // Both the picture list and the video list are opened with "show" false.
        intent.putExtra("show", false);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread. The rescan runs on a new worker and replaces the shown sizes
     * when it ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDeleteEvent(FileDeleteEvent event) {
        getDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
