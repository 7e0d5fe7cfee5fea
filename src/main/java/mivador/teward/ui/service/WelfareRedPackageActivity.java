/*
 * Shows the welfare red-package draw screen: it loads the user's draw count, win notices and
 * red-envelope list through RedDrawPresent, and the presenter calls back newDatas to fill the
 * views and the adapter. Tapping an item either spends a draw directly or plays a rewarded video
 * first. The fields type, mPosition and mStatus carry the choice from the click into the ad-close
 * callbacks, which then join the draw or add draw times on the server. After a join or an added
 * draw, getRedDraw runs again so the counter and list stay in step with the server. A
 * pull-to-refresh, and every onResume through autoRefresh, reload the same data.
 */
package mivador.teward.ui.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mivador.teward.R;
import mivador.teward.adapter.WelfareRedPackageAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.RedDrawPresent;
import mivador.teward.mvp.task.view.RedDrawView;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.ShareActivity;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 福利抽红包
 */
public class WelfareRedPackageActivity extends BaseActivity  implements RedDrawView {
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.title_tv_title)
    TextView mTitleTb;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.welfare_red_package_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.lucky_draw_today_number)
    TextView lucky_draw_today_number;
    @BindView(R.id.every_12_hours)
    TextView every_12_hours;

    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;

    /**
     * Created in initData; its results come back through the RedDrawView methods below (newDatas,
     * onSuccess).
     */
    RedDrawPresent redDrawPresent;

    WelfareRedPackageAdapter adapter;

    private IWXAPI mWxApi;


    /**
     * Plays the rewarded video when the server picks platform 1; if its video errors, the QQ
     * player is started instead.
     */
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    //1 看广告加抽奖次数，0 看广告参与红包抽奖
    private int type=0;

    /**
     * Last clicked item's position and status, saved so the ad-close callback can join the same
     * red envelope after the video.
     */
    private int mPosition;
    private int mStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_red_package;
    }

    @Override
    protected void initData() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the app bar scrolled away, from 0 (expanded) to 1 (collapsed); e.g.
                // offset -150 with a scroll range of 300 gives 0.5, so the title fades in as the
                // bar collapses.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                mTitleTb.setTextColor(changeAlpha(Color.parseColor("#1B4E8B"), alpha));
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
                smartRefreshLayout.setEnableRefresh(verticalOffset==0 ? true : false);
            }
        });

        smartRefreshLayout.setEnableHeaderTranslationContent(false);//禁用Header的平移功能

        redDrawPresent=new RedDrawPresent(this);

        adapter=new WelfareRedPackageAdapter(this);

        // A pull runs getRedDraw; newDatas later calls finishRefresh to end the header animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRedDraw();
            }
        });


        pangolinIncentiveVideo = new PangolinIncentiveVideo(this,"YOUR_PANGOLIN_CODE_ID",1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                // type 1 came from the add-draws dialog, so the watched ad is redeemed for draw
                // times. Otherwise an item was clicked: status 0 with no draws left joins with
                // mode 2, and any other status joins with mode 3.
                if (type == 1) {
                    getAddDrawTimes();
                } else {
                    if (mStatus == 0) {
                        getRedDrawJoin(mPosition, 2);
                    } else {
                        getRedDrawJoin(mPosition, 3);
                    }
                }

            }

            @Override
            public void onVideoError() {
                qqIncentiveVideo.start();
            }

            @Override
            public void onVideoComplete() {

            }


        });

        // Same close logic as the other player, so the outcome does not depend on which platform
        // served the ad.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (type == 1) {
                    getAddDrawTimes();
                } else {
                    if (mStatus == 0) {
                        getRedDrawJoin(mPosition, 2);
                    } else {
                        getRedDrawJoin(mPosition, 3);
                    }
                }


            }

            @Override
            public void onVideoComplete() {

            }
        });



        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // First load; onResume also calls autoRefresh, which triggers the refresh listener again.
        getRedDraw();

        adapter.setOnItemClickListener(new WelfareRedPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,int status) {
                mPosition = position;
                mStatus = status;
                type = 0;
                // Status 0 spends a draw directly (mode 1) when DrawTimes is above zero; with zero
                // draws, and for every other status, an ad is played first and the join happens in
                // onAdClose.
                if (status == 0) {
                    // DrawTimes is the count from the last newDatas and stays 0 before the first
                    // load arrives.
                    if (DrawTimes == 0) {
                        getAdvertising(7);
                    } else {
                        getRedDrawJoin(position, 1);
                    }
                } else {
                    getAdvertising(7);
                }
            }
        });

    }

    /**
     * ParamUtil builds the request from the map; the presenter answers through newDatas.
     */
    public void getRedDraw() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        redDrawPresent.getRedDraw(ParamUtil.getParam(map));
    }



    /**
     * The parameter type shadows the field type, so the request carries the join mode passed in,
     * not the ad-mode flag.
     */
    public void getRedDrawJoin(int id,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", id);
        map.put("type", type);//1扣除抽了抽次数 2广告加抽奖次数，再抽奖 3广告加一份
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(map));
    }


    @OnClick({R.id.title_iv_back,R.id.my_draw_layout,R.id.title_tv_right,R.id.lucky_draw_today_number})
     void OnClick(View view){
        switch (view.getId()){

            case R.id.lucky_draw_today_number:
                // The counter opens the add-draws dialog only when no draws are left; otherwise
                // the tap does nothing.
                if (DrawTimes == 0) {
                    showAlerta();
                }
                break;
            case R.id.title_iv_back:
                finish();
                break;
            case R.id.my_draw_layout:
                startActivity(new Intent(this,MyDrawActivity.class));
                break;
            case R.id.title_tv_right:
                startActivity(new Intent(this, Description2Activity.class));
                break;

        }
     }

    /**
     * Keeps RGB and scales the color's own alpha. For example, opaque #1B4E8B (alpha 255) with
     * fraction 0.5 becomes alpha 127, because the cast truncates 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Stays null until the first newDatas; the share tile in showAlerta checks for that.
     */
    RedDrawBean redDrawBean;

    private int DrawTimes;
    @Override
    public void newDatas(RedDrawBean redDrawBean) {
        // Both players preload an ad on every data load, so a video is ready whichever platform
        // getAdvertising picks next.
        qqIncentiveVideo.loadAD("YOUR_QQ_AD_POS_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_LOAD_CODE_ID",1);
        this.redDrawBean = redDrawBean;
        smartRefreshLayout.finishRefresh(true);
        // Cached for the click checks in onItemClick and OnClick.
        DrawTimes = redDrawBean.getDrawTimes();
        lucky_draw_today_number.setText(redDrawBean.getDrawTimes()+"次");
        every_12_hours.setText(redDrawBean.getTitle());
        List<String> banners=new ArrayList<>();
        for (String list:
                redDrawBean.getWinNoticeList()) {
            // Each notice gets a fixed prefix before it goes into the scrolling banner.
            banners.add("公告："+list);
        }
        textBannerView.setDatasWithDrawableIcon(banners, 2);
        // The adapter receives the draw count together with the list, so its rows can reflect
        // whether draws remain.
        adapter.loadData(redDrawBean.getRedEnvelopeList(),redDrawBean.getDrawTimes());
    }

    /**
     * Shows a success toast and reloads, so the counter and list pick up the change from the join.
     */
    @Override
    public void onSuccess(BaseBean entity) {
        ToastUtil.showTip("报名成功");
        getRedDraw();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean entity) {
    }


    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds a full-screen dialog with two tiles: one plays an ad to add draws, the other opens
     * sharing.
     */
    private void showAlerta() {
        final Dialog addDrawsDialog = new Dialog(this, R.style.HelpDialog);
        LinearLayout root = (LinearLayout) ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_add_red_package_layout, null);
        addDrawsDialog.setContentView(root);
        RelativeLayout layout = addDrawsDialog.findViewById(R.id.dialog_yellow_layout);
        RelativeLayout video_layout = addDrawsDialog.findViewById(R.id.dialog_video_layout);

        // The cast needs the tile's layout background to be a shape drawable (GradientDrawable),
        // or it throws ClassCastException.
        GradientDrawable myGrad = (GradientDrawable)layout.getBackground();
        myGrad.setColor(Color.parseColor("#FFEC9F"));
        myGrad.setStroke(1, Color.parseColor("#FFEC9F"));  //边框粗细及颜色
        myGrad.setCornerRadius(10); // 设置4个角的弧度

        GradientDrawable myGrad2 = (GradientDrawable)video_layout.getBackground();
        myGrad2.setColor(Color.parseColor("#A4E9FF"));
        myGrad2.setStroke(1, Color.parseColor("#A4E9FF"));  //边框粗细及颜色
        myGrad2.setCornerRadius(10); // 设置4个角的弧度

        // Back and outside touches are disabled further down, so this outer view is the main way
        // to close the dialog.
        addDrawsDialog.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDrawsDialog.dismiss();
            }
        });

        // Setting type to 1 makes the ad's onAdClose call getAddDrawTimes instead of joining a
        // draw.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                getAdvertising(7);
                addDrawsDialog.dismiss();
            }
        });

        video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // redDrawBean is only set after newDatas; the counter opens this dialog before that
                // too (DrawTimes is still 0), and then sharing has nothing to share.
                if (redDrawBean == null) {
                    return;
                }
                // The share tile leaves the dialog open, so it is still shown on return from
                // ShareActivity.
                Intent intent =new Intent(WelfareRedPackageActivity.this, ShareActivity.class);
                intent.putExtra("title", redDrawBean.getShareTitle());
                intent.putExtra("doc",redDrawBean.getShareDesc());
                intent.putExtra("url",redDrawBean.getShareUrl());
                intent.putExtra("type","type");
                startActivity(intent);
            }
        });


        Window window = addDrawsDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT for both width and height, so the dialog fills the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // A transparent window background lets only the inflated layout show on screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addDrawsDialog.setCancelable(false);
        addDrawsDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        addDrawsDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        textBannerView.startViewAnimator();
        // autoRefresh runs the refresh listener, so data reloads each time the screen comes back,
        // e.g. from ShareActivity or MyDrawActivity.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the banner animation started in onResume.
        textBannerView.stopViewAnimator();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers once the screen is destroyed.
        adapter.cancelAllTimers();
    }

    private void getAdvertising(int AdPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 7);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // The server decides the platform: 1 plays the Pangolin video, 2 the QQ video, and
                // any other value plays nothing, so no close callback, join or added draw follows.
                // Errors are ignored the same way.
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });

    }

    private void getAddDrawTimes() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(WelfareRedPackageActivity.this));
        // Fixed type 1 on this request; on success the screen reloads, and on failure the error
        // message is shown as a toast.
        map.put("type",1);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showTip(throwable.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getRedDraw();
            }
        });

    }

}
