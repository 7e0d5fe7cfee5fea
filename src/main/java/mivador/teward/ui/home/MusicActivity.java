/*
 * Scans external storage on a worker thread for audio files by extension and builds a MusicBean
 * list with each file's path, size and duration. When the scan ends, message 2 goes to the
 * main-thread handler, which hands the list to the adapter. Taps toggle single items, and the two
 * check views toggle every item. Deleting asks for confirmation, removes the selected files on
 * another worker thread and posts the freed size over EventBus. Message 1 then drops those beans
 * from the list. When the user's step switch is 1, a chain of ad videos ends in a reward request
 * before the result screen opens.
 */
package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.MusicAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.MusicBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.dialog.DeleteDialog;
import mivador.teward.help.FileDeleteEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.pangolin.TTFullScreenVideoAds;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * 音频清理
 */

public class MusicActivity extends BaseActivity {
    /**
     * These views are assigned by MusicActivity_ViewBinding when the activity is bound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    @BindView(R.id.picture_check)
    ImageView picture_check;

    MusicAdapter adapter;
    /**
     * Records which way the select-all toggle last went, not whether every item is actually
     * selected.
     */
    private boolean isSelectAll = false;
    /**
     * Filled by the scan thread, then read and changed on the main thread by taps, select-all and
     * the delete handler.
     */
    private List<MusicBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void initData() {
        // Created before the scan thread starts, so the thread always has a list to add to.
        list = new ArrayList<>();
        getDialogLoading("获取中");
        title_tv_back.setText("音频清理");
        adapter = new MusicAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The walk covers all of external storage and prepares a MediaPlayer for each match, so it
        // runs off the main thread. Only the handler message brings control back to the UI.
        Runnable runnable = () -> {
            getAllFiles(Environment.getExternalStorageDirectory().getPath());
            Message message = new Message();
            // what = 2 marks the end of the scan; the delete flow sends what = 1.
            message.what = 2;
            //发送消息
            mHandler.sendMessage(message);
        };
        new Thread(runnable).start();
        // index counts the selected items and moves by one per tap, so it stays in step with the
        // select flags only while every change goes through here, selectAllMain or a delete.
        adapter.setOnItemClickListener((position, list) -> {
            MusicBean bean = list.get(position);
            if (!bean.isSelect()) {
                index++;
                bean.setSelect(true);
            } else {
                index--;
                bean.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        });

        // The ad objects are created only when the switch is 1. The handler's delete branch checks
        // the same switch before it starts any of them.
        if (MyApplication.userBean.getStepSwitch() == 1) {

            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "945551516", 1, new PangolinIncentiveVideo.GiftRainListener() {

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoComplete() {

                }

                // Closing the incentive video starts the full-screen video. Closing that one
                // requests the reward, which then opens the result screen.
                @Override
                public void onAdClose() {
                    ttFullScreenVideoAds.starte();
                }
            });

            ttFullScreenVideoAds = new TTFullScreenVideoAds(this, "945551519", 1, new TTFullScreenVideoAds.GiftRainListener() {

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoComplete() {

                }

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


    /**
     * Walks the tree depth first and adds each matching file to list. It returns quietly if the
     * path does not exist or cannot be listed, because listFiles gives null there.
     */
    public void getAllFiles(String filePath) {

        File f = new File(filePath);
        if (!f.exists()) {
            return;
        }
        File[] files = f.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                //判断文件名是否为音频后缀
                String filename = file.getName();
                // ".mp3" is tested against the lower-cased absolute path, and the other endings
                // against the trimmed, lower-cased name. So "Song.MP3" and "clip.wav " both match.
                if (file.getAbsolutePath().toLowerCase().endsWith(".mp3") || filename.trim().toLowerCase().endsWith(".wav")
                        || filename.trim().toLowerCase().endsWith(".m4a") || filename.trim().toLowerCase().endsWith(".amr")
                        || filename.trim().toLowerCase().endsWith(".wma")) {
                    MusicBean bean = new MusicBean();
                    bean.setPath(file.getAbsolutePath());
                    bean.setName(filename);
                    // Each file is prepared to read its duration; if that throws, only this file is
                    // skipped and its player released.
                    MediaPlayer mp = new MediaPlayer();
                    try {
                        mp.setDataSource(file.getAbsolutePath());
                        mp.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mp.release();
                        continue;
                    }
                    // If reading the size fails, the bean keeps its default size but is still
                    // added.
                    try {
                        bean.setSize(FileUtils.getFileSize(new File(file.getAbsolutePath())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 获得音频的时长（秒）
                    int duration = mp.getDuration() / 1000;
                    mp.release();
                    bean.setDuration(duration);
                    bean.setSelect(false);
                    list.add(bean);
                }
            } else {
                // Any directory whose absolute path contains "voice" anywhere is not entered, so
                // /sdcard/voiceNotes and everything under it is skipped.
                if (file.isDirectory() && !file.getAbsolutePath().contains("voice2") && !file.getAbsolutePath().contains("voice"))//如果是文件夹，再判断文件夹是否需要过滤
                {
                    //遍历文件夹
                    getAllFiles(file.getAbsolutePath());
                }
            }
        }

    }

    /**
     * Both check views lead to the same select-all toggle.
     */
    @OnClick({R.id.title_layout_back, R.id.picture_check_all, R.id.delete_file, R.id.picture_check})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.picture_check:
            case R.id.picture_check_all:
                selectAllMain();
                break;
            case R.id.delete_file:
                // index is shown as the count, and it may be 0; confirming then runs the delete
                // with nothing selected.
                String noteStr = "是否确定删除这" + index + "段音频?删除后不可能恢复~";
                this.deleteDialog = DeleteDialog.newInstance("删除音频", noteStr, "取消", "确定");
                this.deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {

                    @Override
                    public void onPrompt(boolean result) {
                        // Only a confirm goes on. Cancel leaves the files and the selection as
                        // they were.
                        if (result) {
                            getDialogLoading("删除中");
                            Runnable runnable = () -> {
                                getDelete();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);

                            };
                            new Thread(runnable).start();
                        }
                    }
                });
                this.deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
        }
    }

    private DeleteDialog deleteDialog;
    /**
     * Count of selected items shown in the delete prompt; reset to 0 after each delete.
     */
    private int index = 0;

    /**
     * Flips on isSelectAll rather than on the actual flags. With 2 of 5 picked by hand, the first
     * press selects all 5 and sets index to 5, and the next press clears all and sets index to 0.
     */
    private void selectAllMain() {
        if (adapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0, j = list.size(); i < j; i++) {
                list.get(i).setSelect(true);
            }
            isSelectAll = true;
            picture_check.setImageResource(R.mipmap.ic_picture_check);
            index = list.size();
        } else {
            for (int i = 0, j = list.size(); i < j; i++) {
                list.get(i).setSelect(false);
            }
            picture_check.setImageResource(R.mipmap.ic_uncheck);
            isSelectAll = false;
            index = 0;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * A Handler created without a Looper uses the creating thread's Looper. This field is set
     * while the activity is constructed on the main thread, so handleMessage runs there and may
     * touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setText("已完成");
                    stopAnimation();
                    // With the switch on, ad place 23 is requested; otherwise the result screen
                    // opens directly.
                    if (MyApplication.userBean.getStepSwitch() == 1) {
                        getAdvertising(23);
                    } else {
                        Intent intent = new Intent(MusicActivity.this, AdvertisingActivity.class);
                        intent.putExtra("title", "清理成功");
                        startActivity(intent);
                    }
                    // Runs from the end of the list toward the front, so removing an item never
                    // shifts one that has not been checked yet.
                    for (int i = list.size(); i > 0; i--) {
                        MusicBean bean = list.get(i - 1);
                        if (bean.isSelect()) {
                            list.remove(bean);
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

    /**
     * Runs on the worker thread. It leaves the select flags alone so that message 1 can then
     * remove the same beans from the list.
     */
    private void getDelete() {
        long delSize = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                Log.d("==--", "缓存大小: " + list.get(i).getPath());
                FileUtils.deleteFile(new File(list.get(i).getPath()));
                // Adds the size recorded during the scan; the total goes out with type 3 in a
                // FileDeleteEvent.
                delSize += list.get(i).getSize();
            }
        }
        EventBus.getDefault().post(new FileDeleteEvent(true, 3, delSize));
    }

    /**
     * Asks the server for the clearing reward with type 5. Errors are ignored, so the result
     * screen opens only when a GoldBean arrives.
     */
    public void getClearGold() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(MusicActivity.this));
        map.put("type", 5);
        HttpData.getInstance().getClearGold(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            // makeSceneTransitionAnimation needs API level 21, which is why onNext carries this
            // annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onNext(GoldBean data) {
                Intent intent = new Intent(MusicActivity.this, AdvertisingActivity.class);
                intent.putExtra("title", "清理成功");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MusicActivity.this).toBundle());
            }
        });
    }

    /**
     * All three are null unless the step switch was 1 in initData.
     */
    TTFullScreenVideoAds ttFullScreenVideoAds;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;

    //获取广告位
    private void getAdvertising(int PlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", PlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(MusicActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean data) {
                if (PlaceId == 24) {
                    ttFullScreenVideoAds.starte();
                } else {
                    if (data.getAdPlatform() == 1) {
                        pangolinIncentiveVideo.starte();
                    } else if (data.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                }
            }
        });
    }
}
