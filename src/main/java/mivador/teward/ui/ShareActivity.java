package mivador.teward.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keep.mvplibrary.view.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.ShareRecyclerAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.ShareLayoutBean;
import mivador.teward.constant.Constant;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.FileNameEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.util.BitmapUtil;
import mivador.teward.util.LogUtil;
import mivador.teward.util.ScreenShoot;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.ZXingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Bottom-sheet share panel with four targets: WeChat chat, WeChat group, WeChat Moments and QQ. It
 * shares either the saved share image or, when a "url" extra is given, a link card.
 */
public class ShareActivity extends BaseActivity {
    private Tencent mTencent;
    private String redEnvelopeId;
    private IWXAPI mWxApi;
    /**
     * Declared but never read here. The link thumbnail's size limit is left to
     * BitmapUtil.getImageThumbnail.
     */
    public static final int IMAGE_SIZE = 32768;// byte 32kb
    ScreenShoot screenShoot = new ScreenShoot();
    private String ShareUrl;
    private String ImageUrl;
    Bitmap codeBitmap;
    private String title;
    private String doc;
    private String url;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The "type" extra decides the reward after a share. It is "type", "friend", any other id,
        // or null for no reward.
        redEnvelopeId= getIntent().getStringExtra("type");
        ShareUrl= getIntent().getStringExtra("ShareUrl");
        title = getIntent().getStringExtra("title");
        doc = getIntent().getStringExtra("doc");
        url = getIntent().getStringExtra("url");
        // An empty or missing "ShareUrl" extra falls back to the logged-in user's share URL, so
        // MyApplication.userBean must already be set.
        if (TextUtils.isEmpty(ShareUrl)) {
            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(),
                    DensityUtil.dip2px(this,76f), DensityUtil.dip2px(this,76f));
        }else
            codeBitmap = ZXingUtils.createQRImage(ShareUrl,
                    DensityUtil.dip2px(this,76f), DensityUtil.dip2px(this,76f));
        // Starts building the share image. Its name only comes back through onNetworkEvent, and
        // until then ImageUrl stays null.
        screenShoot.creatShareBitmap(this,codeBitmap);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent window background and zero decor padding let the panel span the full width
        // at the screen bottom.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Tencent's QQ and WeChat APIs are created here once per activity, before any item click
        // can use them.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        final String appId = "YOUR_WX_APP_ID";
        mWxApi = WXAPIFactory.createWXAPI(this, appId, true);
        mWxApi.registerApp(appId);
        RecyclerView recyclerView = findViewById(R.id.content_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ShareRecyclerAdapter shareRecyclerAdapter = new ShareRecyclerAdapter(this);
        recyclerView.setAdapter(shareRecyclerAdapter);
        shareRecyclerAdapter.setOnItemClickListener(new ShareRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both image shares read a file under Constant.SHARE_PATH, so without write
                // permission the click stops here with a hint.
                if (ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(ShareActivity.this,"请在应用管理中打开“读写存储”访问权限！",Toast.LENGTH_LONG).show();
                    return;
                }
                // If the image isn't ready yet, the first click rebuilds it instead of sharing.
                // The user has to tap again once FileNameEvent has set ImageUrl. This is true even
                // for link shares.
                if (TextUtils.isEmpty(ImageUrl)) {
                    if (TextUtils.isEmpty(ShareUrl)) {
                        codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(),
                                DensityUtil.dip2px(ShareActivity.this,76f), DensityUtil.dip2px(ShareActivity.this,76f));
                    }else {
                        codeBitmap = ZXingUtils.createQRImage(ShareUrl,
                                DensityUtil.dip2px(ShareActivity.this,76f), DensityUtil.dip2px(ShareActivity.this,76f));
                    }
                    screenShoot.creatShareBitmap(ShareActivity.this,codeBitmap);

                }else {
                    LogUtil.i(url+"11");
                    // Positions follow the dataList order below. Items 0 and 1 both post to a
                    // WeChat chat, item 2 posts to Moments, and item 3 goes to QQ.
                    switch (position) {
                        case 0:
                            if (TextUtils.isEmpty(url)){
                                shareWx(false);
                            }else
                            shareWxTitle(false);
                            break;
                        case 1:
                            if (TextUtils.isEmpty(url)){
                                shareWx(false);
                            }else
                            shareWxTitle(false);
                            break;
                        case 2:
                            if (TextUtils.isEmpty(url)){
                                shareWx(true);
                            }else
                            shareWxTitle(true);
                            break;
                        case 3:
                            if (TextUtils.isEmpty(url)){
                                shareToQQ(0);
                            }else
                            shareToQQ(1);
                            break;

                    }
                }
            }

        });
        // This order must match the position switch in onItemClick.
        List<ShareLayoutBean> dataList = new ArrayList<>();
        dataList.add(new ShareLayoutBean("微信", R.mipmap.white_wx));
        dataList.add(new ShareLayoutBean("微信群", R.mipmap.white_wxqun));
        dataList.add(new ShareLayoutBean("朋友圈", R.mipmap.white_pyq));
        dataList.add(new ShareLayoutBean("QQ", R.mipmap.white_qq));
        shareRecyclerAdapter.loadData(dataList);
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Shares the saved share.png as a plain image. beFriend true means Moments, false means a
     * chat.
     */
    private void shareWx(final boolean beFriend) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = Constant.SHARE_PATH+"share.png";
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp is used as the transaction id to tell requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = beFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sendReq = mWxApi.sendReq(req);
        // sendReq only says the request reached WeChat, not that the user finished sharing. The
        // value stored here is read elsewhere.
        if (sendReq && redEnvelopeId != null) {

            MyApplication.getInstance().setmIsMainPageShareQun(redEnvelopeId.equals("type") ? 1 : redEnvelopeId.equals("friend") ? 0 : 2);
        }
    }

    /**
     * Shares a link card with title, description and app logo thumbnail. The value stored for a
     * reward depends on redEnvelopeId.
     */
    private void shareWxTitle(final boolean beFriend) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        mediaMessage.description = doc;
        mediaMessage.setThumbImage(BitmapUtil.getImageThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo)));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = beFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sendReq = mWxApi.sendReq(req);
        if(sendReq && redEnvelopeId!= null) {
            if(redEnvelopeId.equals("type")){

                MyApplication.getInstance().setmIsMainPageShareQun(1);
            }else if(redEnvelopeId.equals("friend")) {
                MyApplication.getInstance().setmIsMainPageShareQun(0);
            }else {
                MyApplication.getInstance().setmIsMainPageShareQun(2);
            }
        }

    }
    /**
     * 1 sends a link share with title, summary and target URL. Any other value sends share.png as
     * a local image with req_type 5 and cflag 6.
     */
    private void shareToQQ(int position) {

        Bundle params = new Bundle();
        switch (position){
            case 1:
                params.putString("title", title);
                params.putString("summary", doc);
                params.putString("targetUrl", url);
                mTencent.shareToQQ(this, params, new MyUIListener());
                break;
            default:
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", Constant.SHARE_PATH+"share.png");
                params.putInt("cflag", 6);
                mTencent.shareToQQ(this, params, new MyUIListener());
                break;
        }

    }

    /**
     * QQ share callback. A completed share with a reward type calls the matching reward request,
     * and without one it just shows success.
     */
    class MyUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            if (redEnvelopeId != null) {
                if(redEnvelopeId.equals("type")){
                    getAddDrawTimes();
                }else if(redEnvelopeId.equals("friend")){
                    getInvitationShare();
                }else {
                    getRedDrawAdd();
                }
            }else {
                ToastUtil.showTip("分享成功");
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.i(uiError.errorCode+"");
        }

        @Override
        public void onCancel() {
            ToastUtil.showTip("分享取消");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK only delivers its result through onActivityResult, so without this
        // MyUIListener is never called.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        // When 10100 arrives with one of these result codes, the data is handed to
        // handleResultData as well. Both calls use a new listener.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }

    /**
     * Reward for a share with a specific red envelope id. The request sends type 2 plus the id.
     */
    private void getRedDrawAdd(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type",2);
        map.put("redEnvelopeId",redEnvelopeId);
        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        });
    }
    private void getInvitationShare(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getInvitationShare(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so events are not delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void getAddDrawTimes(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type",2);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map),new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showTip("分享成功");
            }
        });

    }
    /**
     * Receives the share image's file name. It runs on the main thread, so ImageUrl is read and
     * written on the same thread as the click handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileNameEvent fileNameEvent){
        LogUtil.d("==--",fileNameEvent.getName()+"123");
        ImageUrl = fileNameEvent.getName();
    }
}
