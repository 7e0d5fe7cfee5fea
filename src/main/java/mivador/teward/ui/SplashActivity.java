package mivador.teward.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.ActivateBean;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.constant.ChatApi;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.home.present.SplashPresentImpl;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinSplash;
import mivador.teward.qqunion.QQSplash;
import mivador.teward.service.LoadAppListService;
import mivador.teward.service.LockService;
import mivador.teward.ui.me.CommonWebViewActivity;
import mivador.teward.util.ClipBoardUtil;
import mivador.teward.util.RomUtils;
import mivador.teward.util.SpUtil;
import mivador.teward.util.SystemUtil;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Launch screen. It logs in with device data, then depending on channel and switches shows the
 * agreement dialog, a splash ad, or goes straight to MainActivity.
 */
public class SplashActivity extends BaseActivity implements BaseView<ActivateBean> {

    private String deviceNumber;
    SplashPresentImpl splashPresent;
    @BindView(R.id.tautology)
    Button tautology;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    QQSplash qqSplash;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        splashPresent = new SplashPresentImpl(this, this);
        startService(new Intent(SplashActivity.this, LoadAppListService.class));
        deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());
        qqSplash = new QQSplash(this, mSplashContainer);
        login();
        // The lock service starts by default when the preference was never set. The getString
        // result is discarded.
        if (SpUtil.getInstance().getBoolean("app_lock_state", true)) {
            startService(new Intent(SplashActivity.this, LockService.class));
            SpUtil.getInstance().getString("lock_apart_title", "立即");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks only for the permissions not granted yet. Request code 123 has no handler in this
     * class.
     */
    private void initPermission() {
        String permissions[] = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION
        };
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                //未授权的权限加入permissionList中
                permissionList.add(permission);
            }
        }
        String[] permissionArray = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            //若permissionList不为空，则通过ActivityCompat的requestPermissions方法来申请权限
            ActivityCompat.requestPermissions(this
                    , permissionList.toArray(permissionArray)
                    , 123);
        }
    }

    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("brand", RomUtils.getRomInfo().getName());
        map.put("deviceNumber", deviceNumber);
        // Clipboard text 8 to 15 characters long is sent as an invite code. Anything else is left
        // out.
        if (ClipBoardUtil.paste().length() >= 8 && ClipBoardUtil.paste().length() <= 15) {
            map.put("inviteCode", ClipBoardUtil.paste());
        }

        map.put("phoneModel", SystemUtil.getSystemModel());
        map.put("phoneType", "Android");
        map.put("systemVersion", android.os.Build.VERSION.RELEASE);
        splashPresent.login(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(final ActivateBean userBean) {
        MyApplication.userBean = userBean;
        SharedPreferenceHelper.saveUserID(SplashActivity.this, userBean.getUserId() + "");
        // A value of 0 means the agreement dialog has not been accepted yet. Accepting saves 1,
        // which skips this branch on later launches.
        if (SharedPreferenceHelper.getDialog() == 0) {
            // Only these channels show the agreement dialog, and only when stepSwitch is 0. In
            // every other case stepSwitch 0 goes to MainActivity after 1 s, and any other value
            // asks for an ad.
            if (ChatApi.channelid.equals("2005") || ChatApi.channelid.equals("2006")
                    || ChatApi.channelid.equals("2007") || ChatApi.channelid.equals("2013")
                    || ChatApi.channelid.equals("2010")) {
                if (userBean.getStepSwitch() == 0) {
                    showCompanyInviteDialog();
                }else {
                    getAdvertising(userBean.getUserId() + "");
                }

            } else if (userBean.getStepSwitch() == 0) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                    }
                }, 1000);
            }else {
                getAdvertising(userBean.getUserId() + "");
            }
        } else {
            if (userBean.getStepSwitch() == 0) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                    }
                }, 1000);
            }else {
                getAdvertising(userBean.getUserId() + "");
            }
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtil.showTip("网络连接失败，请重试");
        // Shows the retry button, which calls login again.
        tautology.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tautology})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tautology:
                login();
                break;
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    private void showCompanyInviteDialog() {
        final Dialog agreementDialog = new Dialog(mActivity, R.style.HelpDialog);
        RelativeLayout inflate = (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.set_gold_alert_item2, null);
        agreementDialog.setContentView(inflate);
        TextView content = agreementDialog.findViewById(R.id.content_tv);
        TextView content1 = agreementDialog.findViewById(R.id.content_tv1);
        SpannableString mSpannableString = new SpannableString(content.getText().toString());
        int colorBule = Color.RED;
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(colorBule);
        // The first 《…》 pair, inclusive of the brackets, becomes the user-agreement link. indexOf
        // returns -1 if the text lacks the brackets, and setSpan then throws.
        mSpannableString.setSpan(colorSpan1, content.getText().toString().indexOf("《"),
                content.getText().toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan mCS = new ClickableSpan() { //为SpannableString设置ClickableSpan
            @Override
            public void onClick(View widget) { //点击事件处理
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/user_agreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }

        };
        mSpannableString.setSpan(mCS, content.getText().toString().indexOf("《")
                , content.getText().toString().indexOf("》") + 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//添加点击事件
        int colorBule3 = Color.RED;
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(colorBule3);
        // The last 《…》 pair links to the privacy policy. Channel 2010 opens a different asset
        // page.
        mSpannableString.setSpan(colorSpan3, content.getText().toString().lastIndexOf("《")
                , content.getText().toString().lastIndexOf("》") + 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan mCS1 = new ClickableSpan() { //为SpannableString设置ClickableSpan
            @Override
            public void onClick(View widget) { //点击事件处理
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
               if (ChatApi.channelid.equals("2010")){
                   intent.putExtra("url", "file:///android_asset/agree_private.html");
                   intent.putExtra("title", "隐私政策");

               }else {
                   intent.putExtra("url", "file:///android_asset/agree_private2.html");
                   intent.putExtra("title", "隐私政策");
               }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }

        };
        mSpannableString.setSpan(mCS1, content.getText().toString().lastIndexOf("《")
                , content.getText().toString().lastIndexOf("》") + 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//添加点击事件
        content.setHighlightColor(getResources().getColor(R.color.transparency));
        content.setText(mSpannableString);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        if (ChatApi.channelid.equals("1010")){
            content1.setVisibility(View.VISIBLE);
        }
        agreementDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the splash screen, and with it the app's start.
                finish();
                agreementDialog.dismiss();
            }
        });
        agreementDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is saved before the 3 s delay, so it holds even if the activity is
                // closed early.
                SharedPreferenceHelper.saveDialog(SplashActivity.this, 1);
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }, 3000);
                agreementDialog.dismiss();
            }
        });
        Window window = agreementDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The dialog can't be dismissed with back or an outside touch, only by choosing a button.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    private void getAdvertising(String userId) {
        Map<String,Object> map = new HashMap<>();
        map.put("adPlaceId",1);
        map.put("userId",userId);
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed ad request goes straight to MainActivity so the splash never hangs.
                goToMainActivity();
            }

            @Override
            public void onNext(AdvertisingBean baseBean) {
                // adPlatform 0 means no ad and goes to MainActivity after 1 s. 1 and 2 hand the
                // container to an ad SDK. Any other value does nothing here.
                if (baseBean.getAdPlatform() == 0) {
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1000);
                } else if (baseBean.getAdPlatform() == 1) {
                    new PangolinSplash(SplashActivity.this, mSplashContainer);
                } else if (baseBean.getAdPlatform() == 2) {
                    qqSplash.starte();
                }
            }
        });
    }
}
