/*
 * Lets the user pick images, uploads them in one multipart request, then sends the returned file
 * path together with the entered ID and the task id in a second request. initData sets up the
 * image grid, the preview-delete broadcast receiver and the EventBus subscription. The upload
 * button validates the input and calls requestPostFile, whose success callback chains into
 * getUpLoadText. The selection lives only in mAdapter: the gallery callback, onActivityResult and
 * the delete receiver all rewrite it, and the upload loop reads it. onDestroy undoes both
 * registrations made in initData.
 */
package mivador.teward.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zendatix.http.QuietOkHttp;
import com.zendatix.http.callback.StringCallBack;

import mivador.teward.R;
import mivador.teward.adapter.GridImageAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseFragment;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FileBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.ExceptionEvent;
import mivador.teward.event.LoadEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.util.LogUtil;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.recycler.FullyGridLayoutManager;
import mivador.teward.util.recycler.GlideEngine;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 上传文件
 */
public class UpdaloadActivity extends BaseActivity {

    /**
     * Gallery and preview theme, built by getDefaultStyle at the start of initData; it must exist
     * before either picker opens, or setPictureStyle would receive null.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Holds the current selection and is the only source of the files that requestPostFile
     * uploads.
     */
    private GridImageAdapter mAdapter;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Free-text ID that must be non-empty before an upload starts; its text is sent as fromId.
     */
    @BindView(R.id.dialog_user_id)
    EditText editText;
    /**
     * Task id from the launching Intent, or -1 when the extra is absent; it is sent unchanged as
     * taskMoreId.
     */
    private Integer taskMoreId;

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; this is what lets onNetworkEvent end the
        // loading state when an ExceptionEvent is posted.
        EventBus.getDefault().register(this);
        // Runs first so the style exists before any click handler can read it.
        getDefaultStyle();
        taskMoreId = getIntent().getIntExtra("taskMoreId", -1);
        // Listens for the preview screen's delete action so the grid can drop the deleted item;
        // the same action string is used to unregister in onDestroy.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Three columns with 8dp gaps converted to pixels, matching the manager's span count of 3.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseFragment.dip2px(this, 8.0F), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Limit applied on the adapter side only; the gallery call in onAddPicClickListener sets
        // its own selection limits separately.
        mAdapter.setSelectMax(2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // Ignores taps when the list is empty; position indexes the same list handed to the
            // preview, so the preview opens on the tapped image.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String mimeType = media.getMimeType();
                PictureMimeType.getMimeType(mimeType);
                // 预览图片
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(mPictureParameterStyle)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    @OnClick({R.id.close, R.id.upload})
    void OnClick(View view) {
        // Both ids reach this method through the binding class, which wraps each listener in a
        // debouncing listener.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.upload:

                // The checks run in order, empty ID first and then empty selection, so only one
                // tip shows, and no request starts unless both checks pass.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showTip("请填写第三方应用ID");
                    return;
                }
                if (mAdapter.getData().size() <= 0) {
                    ToastUtil.showTip("请选择图片");
                    return;
                }
                requestPostFile();
                break;
        }
    }

    public void requestPostFile() {
        // The loading dialog stays up until a callback calls stopAnimation, whether on success or
        // on error.
        getDialogLoading("上传中");
        List<File> files = new ArrayList<>();
        for (LocalMedia media : mAdapter.getData()) {
            LogUtil.i("原图:" + media.getPath());
            LogUtil.i("压缩" + media.getCompressPath());
            // On API 29 and above the picker's Android Q path is used, and below that the
            // compressed path; each File is built straight from that path, so the picker must have
            // filled it in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                files.add(new File(media.getAndroidQToPath()));
            } else {
                files.add(new File(media.getCompressPath()));
            }

        }
        // All selected files go in a single multipart request under the field name fileupload.
        QuietOkHttp.postFile("https://files.example:8637/upload/multifile")
                .uploadFile("fileupload", files)
                .execute(new StringCallBack() {
                    @Override
                    protected void onSuccess(Call call, String response) {
                        // The body is parsed as a FileBean; only code 200 with non-null data
                        // counts as success.
                        FileBean jsonList = JSON.parseObject(response, FileBean.class);
                        if (jsonList.getCode() == 200 && jsonList.getData() != null) {
                            // Starts the second request with the entered ID and the file path the
                            // server returned.
                            getUpLoadText(editText.getText().toString(), jsonList.getData().getFilePath());
                            Log.e("TAG", "response:" + jsonList.getData().getFilePath());
                        } else {
                            // Any other code goes to onFailure, so the UI shows the same error
                            // state as a network failure; for example, code 500 becomes an
                            // exception with the message "code 500".
                            onFailure(call, new Exception("code " + jsonList.getCode()));
                        }

                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        setText("上传错误");
                        stopAnimation();
                        Log.e("TAG", "onFailure:" + e.toString());
                    }

                });
    }

    /**
     * Second step of the upload. On success it shows completion, posts LoadEvent(true) and closes
     * the screen after 2000 ms; on error it shows the error text and keeps the screen open.
     */
    private void getUpLoadText(String fromId, String imgs) {

        Map<String, Object> parameterMap = new HashMap<>();
        // The body holds the stored user id, the entered ID, the uploaded path string and the task
        // id, and is wrapped by ParamUtil.getParam before sending.
        parameterMap.put("userId", SharedPreferenceHelper.getUerID(this));
        parameterMap.put("fromId", fromId);
        parameterMap.put("imgs", imgs);
        parameterMap.put("taskMoreId", taskMoreId);
        HttpData.getInstance().getUpLoadText(ParamUtil.getParam(parameterMap), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i(e.getMessage());
                setText("上传错误");
                stopAnimation();
            }

            @Override
            public void onNext(BaseBean s) {
                setText("已完成");
                stopAnimation();
                // Posted before the delayed finish, so subscribers hear of the completed upload
                // while this screen waits out the 2000 ms.
                EventBus.getDefault().post(new LoadEvent(true));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Every ExceptionEvent, delivered on the main thread, sets the error text and stops the
     * loading animation, whether or not an upload is in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent netWorkStateEvent) {
        setText("上传错误");
        stopAnimation();
    }

    /**
     * 删除图片回调
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Only the preview delete action registered in initData is handled.
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {

                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // getInt returns 0 when the key is missing, so a bundle without a position
                    // removes the first item.
                    int position = extras.getInt("position");
                    // 移除被删除的图片
                    mAdapter.remove(position);
                    // Called after remove so RecyclerView updates just the removed cell instead of
                    // rebinding the whole grid.
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves the grid as it was.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        LogUtil.i("是否压缩:" + media.isCompressed());
                        LogUtil.i("压缩:" + media.getCompressPath());
                        LogUtil.i("原图:" + media.getPath());
                        LogUtil.i("是否裁剪:" + media.isCut());
                        LogUtil.i("裁剪:" + media.getCutPath());
                        LogUtil.i("是否开启原图:" + media.isOriginal());
                        LogUtil.i("原图路径:" + media.getOriginalPath());
                        LogUtil.i("Android Q 特有Path:" + media.getAndroidQToPath());
                        LogUtil.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                        LogUtil.i("Size: " + media.getSize());

                    }
                    // Replaces the list instead of appending, which fits with the picker receiving
                    // the current items through selectionData; notifyDataSetChanged then rebinds
                    // every cell.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Opens the gallery when the adapter's add cell is tapped. selectionData hands the current
     * items back so they show as already chosen, and MyResultCallback replaces the grid with the
     * returned list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // 进入相册
            PictureSelector.create(UpdaloadActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setRecyclerAnimationMode(1)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(4)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)// 如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 指定横竖屏
                    .cameraFileName(System.currentTimeMillis() + ".jpg")    // 重命名拍照文件名
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .selectionData(mAdapter.getData())// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * 返回结果回调
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak reference, so a picker result that arrives after the screen is gone does not keep
         * the adapter alive.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                LogUtil.i("是否压缩:" + media.isCompressed());
                LogUtil.i("压缩:" + media.getCompressPath());
                LogUtil.i("原图:" + media.getPath());
                LogUtil.i("是否裁剪:" + media.isCut());
                LogUtil.i("裁剪:" + media.getCutPath());
                LogUtil.i("是否开启原图:" + media.isOriginal());
                LogUtil.i("原图路径:" + media.getOriginalPath());
                LogUtil.i("Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtil.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtil.i("Size: " + media.getSize());
            }
            // Replaces the grid with the whole returned selection, or does nothing if the adapter
            // has already been collected.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // A cancel leaves the current selection untouched.
            LogUtil.i("PictureSelector Cancel");
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the recycler, dialog_user_id, close and upload ids that the
        // binding class looks up.
        return R.layout.activity_updaload;
    }

    /**
     * 设置相册主题样式
     */
    private void getDefaultStyle() {
        // A new style object on every call; the fields set below are read each time a picker or
        // preview is opened with setPictureStyle.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字choose_mode
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择按钮样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 微信样式 原图按钮样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图字体颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 微信样式 左返回图标
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 标题栏右侧默认状态按钮字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 标题栏右侧按钮确定按钮未完成时背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 标题栏右侧按钮确定按钮背景
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 标题栏字体选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 底部预览按钮可点击时字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 底部预览按钮不可点击时颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 底部已完成按钮可点击时字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 底部已完成按钮不可点击时字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 是否隐藏外部预览界面删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            // Uses the same action string that initData registered the receiver with.
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        // Pairs with the register in initData; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
