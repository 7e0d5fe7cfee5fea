/*
 * Lists pictures (type 1) or videos (any other type) from the device media store in a four-column
 * grid. The user can select items one at a time or all at once, and the selected items are deleted
 * after a confirmation prompt. Items come from a sticky PictureEvent and, when the "show" extra is
 * true, from a media-store scan on a background thread; both sources append to the shared list.
 * mHandler gets message 2 after the scan and message 1 after a delete, then refreshes the grid.
 * Selection lives in each PictureBean, with index counting the selected items and isSelectAll
 * recording the toggle state.
 */
package mivador.teward.ui.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.PictueListAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.PictureBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.dialog.DeleteDialog;
import mivador.teward.event.PictureEvent;
import mivador.teward.help.FileDeleteEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.pangolin.TTFullScreenVideoAds;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.util.FileUtils;
import mivador.teward.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class PictureListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    @BindView(R.id.picture_check)
    ImageView picture_check;
    PictueListAdapter adapter;
    /**
     * Shared item list. It is filled by the sticky event and the scan, trimmed after a delete and
     * passed to the adapter through notifyAdapter.
     */
    List<PictureBean> list = new ArrayList<>();
    /**
     * True after selectAllMain selected everything. The next toggle then clears every item
     * instead.
     */
    private boolean isSelectAll = false;
    private DeleteDialog deleteDialog;
    /**
     * Number of selected items, shown in the delete prompt. Item clicks, select-all and the reset
     * after a delete keep it up to date.
     */
    private int index = 0;
    /**
     * 1 means pictures and any other value means videos. It chooses the media-store table for
     * scanning and deleting, the title and the prompt wording.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_list;
    }

    @Override
    protected void initData() {
        //1图片，2视频
        type = getIntent().getIntExtra("type", 1);
        // Four items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PictueListAdapter(this, type);
        recyclerView.setAdapter(adapter);
        // Registered once the adapter exists: the sticky PictureEvent is delivered during register.
        EventBus.getDefault().register(this);
        // When the "show" extra is false (it defaults to true), no scan runs and only items from
        // the PictureEvent appear.
        if (getIntent().getBooleanExtra("show", true)) {
            getDialogLoading("获取中");
            // The scan runs on a new thread because it queries the content resolver and checks
            // files. When it finishes, message 2 makes mHandler run stopAnimation and pass the
            // list to the adapter.
            Runnable networkTask = new Runnable() {
                @Override
                public void run() {
                    if (type == 1) {
                        getSystemPhotoList(PictureListActivity.this);
                    } else {
                        getAllVideoInfos();
                    }
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);

                }
            };
            new Thread(networkTask).start();


        }
        if (type == 1) {
            title_tv_back.setText("图片清理");
        } else {
            title_tv_back.setText("视频清理");
        }
        // A click flips the item's selected flag and moves index up or down by one, so index
        // follows the number of selected items. isSelectAll is not changed here.
        adapter.setOnItemClickListener(new PictueListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<PictureBean> list) {
                PictureBean pictureBean = list.get(position);
                if (!pictureBean.isSelect()) {
                    index++;
                    pictureBean.setSelect(true);
                } else {
                    index--;
                    pictureBean.setSelect(false);
                }
                adapter.notifyDataSetChanged();

            }
        });
        // The ad objects are built only when stepSwitch is 1. That is the same condition under
        // which mHandler calls getAdvertising, so otherwise these fields stay null and unused.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                // Closing this reward video moves on to the full-screen video. The second reward
                // video below does the same.
                @Override
                public void onAdClose() {
                    ttFullScreenVideoAds.starte();
                }
            });
            ttFullScreenVideoAds = new TTFullScreenVideoAds(this, "YOUR_PANGOLIN_FULLSCREEN_VIDEO_ID", 1, new TTFullScreenVideoAds.GiftRainListener() {
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                // The full-screen video is the last step of the ad chain, and closing it starts
                // the coin request in getClearGold.
                @Override
                public void onAdClose() {
                    getClearGold();
                }
            });
            qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_REWARD_VIDEO_ID", this, new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    ttFullScreenVideoAds.starte();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. A null or empty list is ignored; otherwise its items join any
     * already in list, and the whole list goes to the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPictureEvent(PictureEvent event) {
        LogUtil.d("==--", "ASDSAD");
        if (event.getList() != null && event.getList().size() > 0) {
            list.addAll(event.getList());
            adapter.notifyAdapter(list, false);
        }
    }

    /**
     * Built when the activity object is created on the main thread, so messages from the worker
     * threads are handled there. Message 1 follows a delete, message 2 follows the scan, and other
     * values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    setText("已完成");
                    stopAnimation();
                    // With stepSwitch at 1, the ad chain for place 23 runs. Otherwise the result
                    // screen opens directly.
                    if (MyApplication.userBean.getStepSwitch() == 1) {
                        getAdvertising(23);
                    } else {
                        Intent intent = new Intent(PictureListActivity.this, AdvertisingActivity.class);
                        intent.putExtra("title", "清理成功");
                        startActivity(intent);
                    }
                    // Walks the list backwards so that a removal only shifts items already
                    // visited. Example: with 3 items and the last two selected, i=3 removes item
                    // 2, i=2 removes item 1 and i=1 keeps item 0.
                    for (int i = list.size(); i > 0; i--) {
                        PictureBean pictureBean = list.get(i - 1);
                        if (pictureBean.isSelect()) {
                            list.remove(pictureBean);
                        }
                    }
                    // Nothing is selected after the delete.
                    index = 0;
                    isSelectAll = false;
                    picture_check.setImageResource(R.mipmap.ic_uncheck);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    setText("已完成");
                    stopAnimation();
                    adapter.notifyAdapter(list, false);
                    break;
            }
        }

    };

    @OnClick({R.id.title_layout_back, R.id.delete_file, R.id.picture_check, R.id.picture_check_all})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.delete_file:
                String title = "";
                String content = "";
                // The prompt text includes index. Example: with 3 pictures selected, the prompt
                // names 3.
                if (type == 1) {
                    title = "删除图片";
                    content = "是否确定删除这"+index+"张图片?删除后不可能恢复~";
                } else {
                    title = "删除视频";
                    content = "是否确定删除这"+index+"个视频?删除后不可能恢复~";
                }
                deleteDialog = DeleteDialog.newInstance(title, content, "取消", "确定");
                deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {
                    @Override
                    public void onPrompt(boolean confirm) {
                        // Only a confirmed prompt deletes anything. The work runs on a new thread,
                        // which sends message 1 to mHandler when it is done.
                        if (confirm) {
                            getDialogLoading("删除中");
                            Runnable networkTask = new Runnable() {
                                @Override
                                public void run() {
                                    getDelete();
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);

                                }
                            };
                            new Thread(networkTask).start();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
            case R.id.picture_check:
            case R.id.picture_check_all:
                selectAllMain();
                break;
        }
    }

    /**
     * isSelectAll, not the items themselves, decides which way the toggle goes. Example: with 2 of
     * 5 items picked by hand, the toggle selects all 5 and sets index to 5, and the next toggle
     * sets every flag to false and index to 0. It returns early if the adapter does not exist yet.
     */
    private void selectAllMain() {
        if (adapter == null) {
            return;
        }

        if (!isSelectAll) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(true);
            }

            isSelectAll = true;
            picture_check.setImageResource(R.mipmap.ic_picture_check);
            index = list.size();
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }

            picture_check.setImageResource(R.mipmap.ic_uncheck);
            isSelectAll = false;
            index = 0;

        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Runs on a worker thread. For each selected item it deletes the media-store row whose path
     * matches, and deletes the file itself only when at least one row was removed. Each selected
     * item's stored size is added to the total whether or not its delete succeeded. The total and
     * type are then posted in a FileDeleteEvent.
     */
    private void getDelete() {
        long size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                Log.d("==--", "缓存大小: "+list.get(i).getPath());
                if (type == 1) {
                    // Matches on the DATA column, so the item's path must equal the stored file
                    // path exactly. The result is the number of rows removed.
                    int result = getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media.DATA + "=?", new String[]{list.get(i).getPath()});
                    if (result > 0) {
                        FileUtils.deleteFileSafely(new File(list.get(i).getPath()));
                    } else {
                        Log.d("==--", "删除文件失败");
                    }
                } else {
                    int result = getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DATA + "=?", new String[]{list.get(i).getPath()});
                    if (result > 0) {
                        FileUtils.deleteFileSafely(new File(list.get(i).getPath()));
                    } else {
                        Log.d("==--", "删除文件失败");
                    }
                }
                size += list.get(i).getSize();

            }
        }
        // Posted once per delete. When nothing was selected, size is 0.
        EventBus.getDefault().post(new FileDeleteEvent(true, type, size));

    }

    /**
     * 获取 SDCard 图片，仍存在的文件加入 list
     */
    public void getSystemPhotoList(Context context) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        // A null projection and a null selection return every column of every image row.
        Cursor cursor = cr.query(uri, null, null, null, null);
        // An empty or failed query adds nothing.
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) cursor.close();
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            long size = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Images.Media.SIZE));
            if (new File(path).exists()) {
                PictureBean bean = new PictureBean();
                bean.setPath(path);
                // Size is stored in KB using integer division: 2,500,000 bytes becomes 2441.
                bean.setSize(size / 1024);
                bean.setSelect(false);
                list.add(bean);
            }

        }
        cursor.close();
    }

    //查询所有视频信息
    private void getAllVideoInfos() {
        // 视频URi
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
// 查询视频所用字段
        String[] projection = {MediaStore.Video.Media._ID,//id
                MediaStore.Video.Media.DATA,//路径
                MediaStore.Video.Media.DURATION,//时长

                MediaStore.Video.Media.SIZE,//大小
                MediaStore.Video.Media.DISPLAY_NAME,//名字
                MediaStore.Video.Media.DATE_MODIFIED // 修改时间
        };

        // 查询条件
        String select = MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=?";

        // mime type
        String[] args = {"video/mp4", "video/3gp", "video/aiv",
                "video/rmvb", "video/vob", "video/flv", "video/mkv",
                "video/mov", "video/mpg"};

// 按修改时间排序
        Cursor cursor = this.getContentResolver().query(videoUri, projection, select, args,
                MediaStore.Video.Media.DATE_MODIFIED + " desc");

// 视频缩略图查询所用字段
        String[] thumbColumns = {
                MediaStore.Video.Thumbnails._ID,
                MediaStore.Video.Thumbnails.DATA,
        };

        // A null cursor adds nothing. Otherwise each row, newest modification first because of the
        // sort order, becomes one PictureBean.
        if (cursor != null) {
            while (cursor.moveToNext()) {

// 通过 ID 关联查询缩略图 start
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                // id links the video to its rows in the thumbnail table queried below.
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                long date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));

                // 获取缩略图，第四个参数是图片的大小种类
                MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                // Stays empty when no thumbnail row exists for the video.
                String thumbPath = "";
                Uri urls = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;

// 第三个参数是查询的条件，第四个参数是查询的参数，然后即可查询到视频的缩略图
                Cursor thumbCursor = getContentResolver().query(urls, thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                        new String[]{"" + id}, null);

                // If several thumbnail rows match, the path from the last one is kept.
                while (thumbCursor.moveToNext()) {
                    thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                }

                thumbCursor.close();
// 通过 ID 关联查询缩略图 end

                String parentFile = new File(path).getParentFile().getAbsolutePath();
                PictureBean videoInfoBean = new PictureBean();
                videoInfoBean.setPath(path);
                // Same KB conversion as for pictures, so 2,500,000 bytes gives 2441.
                videoInfoBean.setSize(size / 1024);
                videoInfoBean.setThumbPath(thumbPath);
                videoInfoBean.setSelect(false);
                // Duration is the media store's DURATION value, which is in milliseconds.
                videoInfoBean.setDuration(duration);
                list.add(videoInfoBean);


            }
            cursor.close();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky PictureEvent stops a later instance of this screen from receiving
        // the same list again when it registers.
        EventBus.getDefault().removeStickyEvent(PictureEvent.class);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chained ad players. Closing either reward video starts ttFullScreenVideoAds, and closing
     * that calls getClearGold.
     */
    PangolinIncentiveVideo pangolinIncentiveVideo;
    TTFullScreenVideoAds ttFullScreenVideoAds;
    QQIncentiveVideo qqIncentiveVideo;

    /**
     * Place 24 always plays the full screen video; any other place picks the reward video by
     * adPlatform (1 or 2), and other values do nothing. A failed request shows the plain result
     * screen.
     */
    private void getAdvertising(int PlaceId) {
        Map map = new HashMap<>();
        map.put("adPlaceId", PlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // onNext uses the ad fields built in initData. These exist only when stepSwitch is 1, and
        // that is the only case in which mHandler calls this method.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Without an ad the plain result screen follows.
                Intent intent = new Intent(PictureListActivity.this, AdvertisingActivity.class);
                intent.putExtra("title", "清理成功");
                startActivity(intent);
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (PlaceId == 24) {
                    ttFullScreenVideoAds.starte();
                } else {
                    if (bean.getAdPlatform() == 1) {
                        pangolinIncentiveVideo.starte();
                    } else if (bean.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                }
            }
        });
    }

    /**
     * Requests coins of type 5; no coins or a failed request leads to the plain result screen,
     * otherwise to the double award screen.
     */
    public void getClearGold() {
        Map map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 5);
        HttpData.getInstance().getClearGold(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Without coins the plain result screen follows.
                Intent intent = new Intent(PictureListActivity.this, AdvertisingActivity.class);
                intent.putExtra("title", "清理成功");
                startActivity(intent);
            }

            @Override
            public void onNext(GoldBean goldBean) {
                // Example: a getCoin of 0 opens AdvertisingActivity, while 50 opens
                // DoubleAwardActivity and passes it the whole GoldBean.
                if (goldBean.getGetCoin() == 0) {
                    Intent intent = new Intent(PictureListActivity.this, AdvertisingActivity.class);
                    intent.putExtra("title", "清理成功");
                    startActivity(intent);
                } else {
                    DoubleAwardActivity.start(goldBean, PictureListActivity.this, "清理成功", "YOUR_PANGOLIN_DOUBLE_AWARD_ID");
                }

            }
        });
    }
}
