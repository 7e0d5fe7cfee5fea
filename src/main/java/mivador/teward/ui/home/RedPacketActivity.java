/*
 * Runs one round of a gift rain and pays out its total. After a countdown, rain launches 32 boxes
 * through RedPacketViewHelper. Each opened box adds its value to amount and to the label. When the
 * rain ends, the total goes to the server through RedPacketPresent, whose reply reaches newDatas
 * and opens a reward dialog. The dialog's double button asks the server which ad platform to use
 * and plays a rewarded video, and closing that video calls RedPacketDouble, which requests the
 * doubled reward and then finishes. initData must run first, because rain and the ad calls use the
 * objects it creates.
 */
package mivador.teward.ui.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.ExceptionEvent;
import mivador.teward.giftrain.BoxInfo;
import mivador.teward.giftrain.BoxPrizeBean;
import mivador.teward.giftrain.RedPacketViewHelper;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.home.present.RedPacketPresent;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.util.LogUtil;
import mivador.teward.util.RecordCountTimer;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class RedPacketActivity extends BaseActivity implements BaseView<GoldBean> {

    @BindView(R.id.giftrain_view)
    LinearLayout relativeLayout;
    @BindView(R.id.iv_count_timer)
    ImageView mCountDownNumView;
    @BindView(R.id.iv_count_prepare)
    ImageView iv_count_prepare;
    @BindView(R.id.loot_gold_tv)
    TextView loot_gold_tv;
    /**
     * Draws the falling boxes inside relativeLayout. It is created in initData, and its rain is
     * ended before each launch and again in onDestroy.
     */
    RedPacketViewHelper mRedPacketViewHelper;
    RedPacketPresent redPacketPresent;
    /**
     * Running total of the opened box values for this round, starting at 0. It is sent as coin
     * both when the rain ends and when the reward is doubled, and it is shown in the reward
     * dialog.
     */
    int amount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initData() {
        // Needed so onNetworkEvent receives ExceptionEvent; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        redPacketPresent = new RedPacketPresent(this);
        mRedPacketViewHelper = new RedPacketViewHelper(this, relativeLayout);
        RecordCountTimer timer = new RecordCountTimer(mCountDownNumView);
        timer.setOnCountTimerListener(new RecordCountTimer.OnCountTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // The end of the countdown starts the rain: both countdown images are hidden
                // first.
                iv_count_prepare.setVisibility(View.GONE);
                mCountDownNumView.setVisibility(View.GONE);
                rain();
            }
        });
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        timer.start();

         // Closing this video requests the doubled reward. If the video fails to play, the
         // qqIncentiveVideo assigned just below is started instead, read from the field at the
         // moment the error arrives.
         pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_AD_SLOT_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
             public void onAdClose() {
                RedPacketDouble();

             }

             @Override
             public void onVideoComplete() {

             }

            @Override
            public void onVideoError() {
                qqIncentiveVideo.start();
            }
        });
        // Closing this video also requests the doubled reward, so both platforms end in
        // RedPacketDouble.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {
                RedPacketDouble();
            }
        });


    }

    PangolinIncentiveVideo pangolinIncentiveVideo ;
    QQIncentiveVideo qqIncentiveVideo ;
    public void rain() {

        // Loads an ad into qqIncentiveVideo when the rain starts, before the dialog or the
        // fallback path can start it.
        qqIncentiveVideo.loadAD("YOUR_QQ_AD_POS_ID");
        // Ends any rain still running before a new launch.
        mRedPacketViewHelper.endGiftRain();
        // Kept because inside the anonymous listener below, this refers to the listener, not the
        // activity.
        RedPacketActivity activity = this;
        getWindow().getDecorView().postDelayed(() -> {
            List<BoxInfo> giftList = new ArrayList<>();
            // Builds 32 boxes with award ids 0 to 31 and labels "ice 0" to "ice 31".
            for (int i = 0; i < 32; i++) {
                BoxInfo info = new BoxInfo();
                info.setAwardId(i);
                info.setVoucher("ice " + i);
                giftList.add(info);
            }
            mRedPacketViewHelper.launchGiftRainRocket(0, giftList, new RedPacketViewHelper.GiftRainListener() {
                @Override
                public void startRain() {

                }

                @Override
                public void openGift(BoxPrizeBean bean) {
                    LogUtil.d("==--", bean.amount + "");
                    // Adds each opened box's value, so boxes worth 5 and then 3 leave amount at 8
                    // and the label reading 8.
                    amount = amount + bean.amount;
                    loot_gold_tv.setText(amount + "");
                }

                @Override
                public void endRain() {
                    // Runs once the rain is over; the server's answer comes back through newDatas
                    // and opens the reward dialog.
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", SharedPreferenceHelper.getUerID(activity));
                    map.put("coin", amount);
                    redPacketPresent.getRedPacket(ParamUtil.getParam(map));
                }

                @Override
                public void startLaunch() {
                }
            });
        }, 500);


    }


    /**
     * Shows the reward dialog. The first label uses the local amount, while the second uses the
     * coin and converted balance from the server's reply. Close and abandon both dismiss the
     * dialog and finish the activity. The double button requests ad settings for place 20 and
     * dismisses the dialog without finishing, leaving RedPacketDouble to finish later.
     */
    private void showAlerta(GoldBean bean) {
        Dialog awardDialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.inflate(R.layout.dialog_red_packet_layout, null);
        awardDialog.setContentView(relativeLayout);
        ImageView animation_iv = awardDialog.findViewById(R.id.animation_iv);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        //匀速旋转
        loadAnimation.setInterpolator(new LinearInterpolator());
        animation_iv.startAnimation(loadAnimation);
        TextView my_gold = awardDialog.findViewById(R.id.my_gold);
        my_gold.setText("获得" + amount + "金币");

        TextView award_gold_numebr = awardDialog.findViewById(R.id.award_gold_numebr);
        award_gold_numebr.setText(bean.getCoin() + "≈" + bean.getCoinToBalance() + "元");
        awardDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                awardDialog.dismiss();
                finish();
            }
        });
        awardDialog.findViewById(R.id.abandon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                awardDialog.dismiss();
                finish();
            }
        });
        awardDialog.findViewById(R.id.double_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdvertising(20);
                awardDialog.dismiss();
            }
        });

        Window dialogWindow = awardDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满全屏
        p.height = WindowManager.LayoutParams.MATCH_PARENT; //高度铺满全屏
        dialogWindow.setAttributes(p);
        // A ColorDrawable of 0 makes the window background fully transparent, so only the inflated
        // layout is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0)); //设置window背景
        // Neither back nor an outside tap closes the dialog, so one of its three buttons must be
        // used.
        awardDialog.setCancelable(false);
        awardDialog.setCanceledOnTouchOutside(false);
        awardDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the rain animation and removes the EventBus registration made in initData.
        mRedPacketViewHelper.endGiftRain();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void newDatas(GoldBean bean) {
        // Receives the server's reply to the request sent when the rain ends.
        showAlerta(bean);

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        // Shows the error message, then closes the activity after 500 ms on the main thread.
        ToastUtil.showTip(event.getMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }



    /**
     * 请求广告配置接口
     */
    private void getAdvertising(int i) {

        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", i);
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
                // Platform 1 plays pangolinIncentiveVideo and platform 2 plays qqIncentiveVideo.
                // Any other value, or an error, plays nothing, and because the dialog is already
                // dismissed the activity then stays open.
                if (bean.getAdPlatform() == 1) {
                    //视频
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });


    }

    /**
     * Asks the server to double the same amount. On success it shows a toast and finishes after
     * 500 ms; on failure it only shows a toast and the activity stays open.
     */
    private void RedPacketDouble() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", amount);

        HttpData.getInstance().getGoldDouble(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip("领取失败");
            }

            @Override
            public void onNext(GoldBean bean) {
                ToastUtil.showTip("领取成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }


}
