/*
 * Runs the daily lucky-draw screen. initData loads the prize wheel and notices, and each start tap
 * asks the server which rewarded-video wrapper to play. Closing that video either requests a draw
 * result or opens the reward box, depending on isLucky. A draw result spins the wheel, stops it on
 * the returned prize after a wait of up to five seconds, and then, by result type, opens the
 * reward box, plays another video first, or opens sharing. beginBean, drawTime and isLucky carry
 * state from one callback to the next.
 */
package mivador.teward.ui.service;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lwang.library.ItemDataBean;
import com.lwang.library.LuckyPanelView;
import com.superluo.textbannerlibrary.TextBannerView;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.DialBeginBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.LuckyBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.ExceptionEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.LuckyDrawPresentImpl;
import mivador.teward.mvp.task.view.LuckyDrawView;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.ShareActivity;
import mivador.teward.util.PollingUtil;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 天天抽奖
 */
public class LuckyDrawActivity extends BaseActivity implements LuckyDrawView {
    /**
     * Wheel items built in newDatas, one per dial entry and in server order; the panel's stop
     * index refers to positions in this list.
     */
    private List<ItemDataBean> list = new ArrayList<>();
    @BindView(R.id.tv_banner)//提示消息
    TextBannerView textBannerView;
    @BindView(R.id.lucky_panel_view)
    LuckyPanelView luckyPanelView;
    @BindView(R.id.title_tv_title)//标题
    TextView mTitle;
    @BindView(R.id.title_layout_right)//右侧标题
    RelativeLayout mRightTitle;
    @BindView(R.id.title_tv_right)//右侧文字
    TextView mTitleTv;
    /**
     * Static and bound to the looper of whichever thread first loads this class, so posted
     * runnables can outlive the activity; the delayed stop and the pause after it check isFinishing
     * for that reason.
     */
    private static Handler handler = new Handler();
    LuckyDrawPresentImpl luckyDrawPresent;
    /**
     * Latest draw result, kept so a video closed later can still open the reward box for it.
     */
    DialBeginBean beginBean;
    LuckyBean luckyBean;
    LuckyBean.DialInviteBean dialInviteBean;
    PollingUtil pollingUtil;
    private int draw_type;
    List<LuckyBean.DialInviteBean.InviteListBean> listBeans;
    /**
     * Time the last draw result arrived; it drives both the five-second tap gate and the stop
     * delay in getLuck; zero until the first result, so the first tap always passes the gate.
     */
    private long drawTime;
    /**
     * Replaced by the count in the home data and again by the count in each draw result.
     */
    public int Times = 0;//免费抽奖次数
    /**
     * Chooses what closing a rewarded video does: true opens the reward box for beginBean, false
     * requests a new draw. A start tap clears it, and only a type-3 result sets it.
     */
    private boolean isLucky = false;

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; delivers ExceptionEvent to onNetworkEvent.
        EventBus.getDefault().register(this);//注冊eventbus 接收广播
        mTitle.setText("免费抽奖");
        mRightTitle.setVisibility(View.VISIBLE);
        mTitleTv.setText("规则");
       pollingUtil = new PollingUtil(new Handler(this.getMainLooper()));
        luckyDrawPresent = new LuckyDrawPresentImpl(this, this);
        // Final so both video listeners below can reuse the same userId parameters when they
        // request a draw.
        final Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        luckyDrawPresent.getLucky(ParamUtil.getParam(map));//首页数据
        luckyPanelView.setOnStartClickListener(new LuckyPanelView.OnStartClickListener() {
            @Override
            public void onStartClick() {
                isLucky = false;
                // Example: a result arrived at 10,000 ms and the user taps at 13,000 ms; 3,000 <
                // 5,000, so only the toast shows and no video or request starts.
                if (System.currentTimeMillis() - drawTime < 5000) {
                    Toast.makeText(LuckyDrawActivity.this, "心急吃不了热豆腐，请5秒后再点击哦", Toast.LENGTH_SHORT).show();
                } else {
                    // Taps while the wheel is still spinning are dropped silently.
                    if (!luckyPanelView.isGameRunning()) {
                        getAdvertising(13);
                    }
                }
            }
        });
        // Both video wrappers get the same close behaviour, so whichever platform getAdvertising
        // picks, the follow-up is identical.
        pangolinIncentiveVideo=new PangolinIncentiveVideo(this,"YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {//激励视频
            @Override
            public void onAdClose() {
                if (isLucky) { //是free打开随机框,或者请求开奖的接口
                    ShowLucky(beginBean);
                } else {
                    // The draw result comes back through onSuccess, which starts the wheel.
                    luckyDrawPresent.getLuckyData(ParamUtil.getParam(map));
                }

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {//激励视频
            @Override
            public void onAdClose() {
                if (isLucky) { //是free打开随机框,或者请求开奖的接口
                    ShowLucky(beginBean);
                } else {
                    luckyDrawPresent.getLuckyData(ParamUtil.getParam(map));
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    /**
     * One handler for the three bound click targets, told apart by view id.
     */
    @OnClick({R.id.lucky_draw_invite_iv, R.id.title_layout_right, R.id.title_layout_back})//添加点击
    void OnClick(View v) {

        switch (v.getId()) {
            case R.id.title_layout_right:
                showRule();//查看规则
                break;
            case R.id.title_layout_back://左侧返回事件
                finish();
                break;
            case R.id.lucky_draw_invite_iv:
                showInvite();
                break;
        }
    }

    /**
     * Sends userId with a times count to the presenter's getLuckyExtra request.
     */
    private void getLuckyExtra(int times) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("times", times);
        luckyDrawPresent.getLuckyExtra(ParamUtil.getParam(map));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner animation runs only while the screen is visible; onStop stops it.
        textBannerView.startViewAnimator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    protected void onStop() {
        super.onStop();
        textBannerView.stopViewAnimator();
    }

    /**
     * 加载失败
     *
     * @param e
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
    }

    /**
     * 加载中diolog
     */
    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    /**
     * 加载完成diolog消失
     */
    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    /**
     * 首页数据返回值
     */
    @Override
    public void newDatas(LuckyBean luckyBean) {
        // Ads are loaded again after every server response, so a video is ready for the next tap.
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID",1);//激励视频
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");//激励视频
        this.luckyBean = luckyBean;
        if (luckyBean.getDialList().size() > 0) {
            for (int i = 0; i < luckyBean.getDialList().size(); i++) {
                // Image URL is the user's base URL joined to the relative img path; the dialId
                // travels with the item.
                list.add(new ItemDataBean(luckyBean.getDialList().get(i).getTitle(), MyApplication.getInstance().userBean.getBaseurl() + luckyBean.getDialList().get(i).getImg(), luckyBean.getDialList().get(i).getDialId()));
            }
        }

        // The three drawables are the start button, a normal prize cell and the focused prize
        // cell.
        luckyPanelView.setItemData(list,
                getResources().getDrawable(R.mipmap.bg_lucky_draw_btn),
                getResources().getDrawable(R.mipmap.lucky_prize_bg_normal),
                getResources().getDrawable(R.mipmap.lucky_prize_bg_focused));
        List<String> datas = new ArrayList<>();
        for (LuckyBean.NoticeListBean s : luckyBean.getNoticeList()) {
            // Each notice becomes one scrolling line built from its title and desc.
            datas.add("恭喜" + s.getTitle() + "获得" + s.getDesc() + "!");
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.lucky_draw_horn);
        // Icon of 12 dp placed on the left of the banner text.
        textBannerView.setDatasWithDrawableIcon(datas, drawable, 12, Gravity.LEFT);
        Times = luckyBean.getTimes();
    }

    /**
     * 抽奖结果
     *
     * @param beginBean
     */
    @Override
    public void onSuccess(final DialBeginBean beginBean) {
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID",1);//激励视频
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");//激励视频
        this.beginBean = beginBean;
        // Recorded before getLuck runs, so getLuck's elapsed time is near zero and the wheel spins
        // for almost the full five seconds.
        drawTime = System.currentTimeMillis();//記錄抽獎的時間
        // The wheel must be started before getLuck schedules tryToStop.
        luckyPanelView.startGame();
        // Server dial ids are shifted down by 21 and then by one more in tryToStop; for example,
        // dialId 25 gives 4, then panel index 3.
        getLuck(beginBean.getDialId() - 21, beginBean);
        Times = beginBean.getTimes();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        // Only reloads both videos; the gold result itself is not shown here.
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID",1);//激励视频
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");//激励视频
    }
    /**
     * Delays the stop until five seconds after drawTime. Once the wheel settles, it waits one more
     * second and then handles the result by type.
     */
    private void getLuck(final int LuckyNumber, final DialBeginBean beginBean) {
        // 距离上次抽奖不足5秒时，延迟到满5秒再停止转盘
        long h = System.currentTimeMillis() - drawTime;
        long h1 = 0;
        if (h < 5000) {
            // Example: h = 120 ms gives h1 = 4,880 ms; if five seconds have already passed, h1
            // stays 0 and the stop runs at once.
            h1 = 5000 - h;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LuckyDrawActivity.this.isFinishing())//判断activity是否存在  true就是不存在活的
                    return;
                // Converts the 1-based number to the panel's 0-based index.
                luckyPanelView.tryToStop(LuckyNumber - 1);
                luckyPanelView.setGameListener(new LuckyPanelView.LuckyMonkeyAnimationListener() {

                    @Override
                    public void onAnimationEnd() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may finish during the pause too.
                                if (LuckyDrawActivity.this.isFinishing())
                                    return;
                                // Type 1 opens the reward box, type 3 sometimes plays a video
                                // first, and every other type opens sharing.
                                if (beginBean.getType() == 1) {//打开随机框
                                    ShowLucky(beginBean);
                                } else if (beginBean.getType() == 3) {
                                    Random rand = new Random();
                                    int[] array = new int[]{1, 2, 3, 4};
                                    // Picks one of four values with equal chance, so only a 3, one
                                    // time in four, requires a video before the box.
                                    int c = rand.nextInt(array.length);
                                    int num = array[c];
                                    if (num == 3) {
                                        draw_type = 0;
                                        // Set so that closing the video opens the box for this
                                        // beginBean instead of requesting another draw.
                                        isLucky = true;
                                        getAdvertising(13);//必须看激励视频，获取奖励
                                    } else {
                                        ShowLucky(beginBean);
                                    }
                                } else {
                                    showInvite();//分享好友
                                }
                                // Runs right after the branch is dispatched, so the wheel is ready
                                // for the next tap while a dialog or video is still showing.
                                luckyPanelView.reset();
                            }
                        }, 1000);

                    }
                });
            }
        }, h1);
    }

    /**
     * Needs luckyBean from the home data; before that data arrives, or after it failed, nothing opens.
     */
    private void showInvite() {
        if (luckyBean == null) {
            return;
        }
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("title", luckyBean.getShareTitle());
        intent.putExtra("doc", luckyBean.getShareDesc());
        intent.putExtra("url", luckyBean.getShareUrl());
        startActivity(intent);
    }

    /**
     * 规则提示
     */
    private void showRule() {
        // Shows the rule layout full screen on a transparent background; only its close view
        // dismisses it.
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_lucky_rule_layout,
                null);
        dialog.setContentView(layout);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//这里去除背景
        dialog.setCancelable(false);//外部点击不可取消
        dialog.setCanceledOnTouchOutside(false);//点击dialog外部不取消dialog
        dialog.show(); // 显示对话框
    }

    /**
     * @param dialBeginBean 随机奖励
     */
    @SuppressLint("WrongConstant")
    private void ShowLucky(final DialBeginBean dialBeginBean) {
        // Builds the reward-box dialog: a halo spins while the lid lifts, then the coin text
        // slides in, and the dialog closes itself two seconds later.
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_lucky_box_layout,
                null);
        dialog.setContentView(layout);
        final ImageView mega_coin = dialog.findViewById(R.id.mega_coin);
        final TextView lucky_gold = dialog.findViewById(R.id.lucky_gold);
        final ImageView btoom = dialog.findViewById(R.id.imageView8);
        lucky_gold.setText("恭喜获得" + dialBeginBean.getGetCoin() + "金币");
        ImageView animationview = dialog.findViewById(R.id.animation_iv1);
        //加载动画
        Animation shooterAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        shooterAnim.setInterpolator(lin);
        animationview.startAnimation(shooterAnim); //开始动画
        final ImageView luckyBoxTop = dialog.findViewById(R.id.lucky_box_top);
        // Lid moves up 60 px and then right 50 px, each over 1,500 ms after a 100 ms delay, so the
        // reveal starts about 3.1 s after the dialog shows.
        ObjectAnimator anim = ObjectAnimator.ofFloat(luckyBoxTop, "translationY", 0F, -60F);
        anim.setDuration(1500);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(luckyBoxTop, "translationX", 0F, 50F);
        anim1.setDuration(1500);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(anim, anim1);//先上移再右移
        set.setStartDelay(100);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Coin image and text stay hidden in the layout until the lid animation ends.
                lucky_gold.setVisibility(View.VISIBLE);
                mega_coin.setVisibility(View.VISIBLE);
                Animation hyperspaceJumpAnimation1 = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.bottom_in);
                LinearInterpolator lin1 = new LinearInterpolator();
                hyperspaceJumpAnimation1.setInterpolator(lin1);
                Animation hyperspaceJumpAnimation2 = AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.bottom_out);
                LinearInterpolator lin2 = new LinearInterpolator();
                hyperspaceJumpAnimation2.setInterpolator(lin2);
                btoom.setAnimation(hyperspaceJumpAnimation2);
                luckyBoxTop.setAnimation(hyperspaceJumpAnimation2);
                lucky_gold.startAnimation(hyperspaceJumpAnimation1);
                mega_coin.startAnimation(hyperspaceJumpAnimation1);
                hyperspaceJumpAnimation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Dismisses two seconds after the coin text finishes entering; nothing
                        // else closes this dialog, since back and outside taps are disabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Lid and bottom views are hidden as soon as the coin reveal starts.
                luckyBoxTop.setVisibility(View.GONE);
                btoom.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//这里去除背景
        dialog.setCancelable(false);//外部点击不可取消
        dialog.setCanceledOnTouchOutside(false);//点击dialog外部不取消dialog
        dialog.show(); // 显示对话框
    }

    /**
     * 获取随机值
     *
     * @param state
     * @return
     */
    private int getNumber(int state) {
        // Maps a state to a randomly chosen number from a fixed set: state 1 gives 1, 5 or 7;
        // state 2 gives 0 or 3; state 3 gives 4 or 6; state 4 gives 2; any other state is returned
        // unchanged.
        Random rand = new Random();
        switch (state) {
            case 1:
                int[] array = new int[]{1, 5, 7};
                int c = rand.nextInt(array.length);
                return array[c];
            case 4:
                return 2;
            case 2:
                int[] array1 = new int[]{0, 3};
                int c1 = rand.nextInt(array1.length);
                return array1[c1];
            case 3:
                int[] array2 = new int[]{4, 6};
                int c2 = rand.nextInt(array2.length);
                return array2[c2];
        }
        return state;

    }


    /**
     * eventbus 接收异常
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        // Network errors arrive here on the main thread; the toast shows the message, and the
        // loading dialog is dismissed so the screen does not stay blocked.
        ToastUtil.showTip(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
  //广告相关
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Asks the server which video platform to use for the given ad place; on error nothing plays,
     * so neither a draw nor the box follows.
     */
    private void getAdvertising(final int adPlaceId){
        Map<String,Object> map = new HashMap<>();
        map.put("adPlaceId",adPlaceId);
        map.put("userId",SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                // Platform 1 starts the first wrapper and 2 the second; any other value starts no
                // video.
                if(advertisingBean.getAdPlatform()==1){//穿山甲广告
                    pangolinIncentiveVideo.starte();
                }else if(advertisingBean.getAdPlatform()==2){
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
