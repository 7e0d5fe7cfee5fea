/*
 * Runs a nine-plot farm screen: it loads the user's plot list through FarmPresentImpl, draws each
 * plot's land, crop image and countdown label from the returned status, and turns taps into sow,
 * harvest, seed, gather and prop requests. Each of the four onSuccess callbacks, a FramEvent and
 * an ExceptionEvent with code 4021 triggers a fresh getFarmList, and newDatas redraws the screen
 * from its result. The NoSeedState field is recomputed in newDatas and picks the one plot offered
 * for renting; the tap handler and the event handlers both read it. Renting goes through
 * getAdvertising, which plays a rewarded video from one of two ad players, and closing that video
 * requests a sow for the marked plot. The EventBus registration made in initData is undone in
 * onDestroy.
 */
package mivador.teward.ui.service;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.ExceptionEvent;
import mivador.teward.event.FramEvent;
import mivador.teward.event.LanTypeEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.FarmPresentImpl;
import mivador.teward.mvp.task.view.FarmView;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;
import mivador.teward.ui.me.WithDrawActivity;
import mivador.teward.util.LogUtil;
import mivador.teward.util.ToastUtil;
import mivador.teward.util.Utils;
import mivador.teward.view.CountdownTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Implements FarmView, so the presenter's results come back through newDatas, the onSuccess
 * callbacks and showLoadFailMsg. The three bound view lists are index-aligned with the farm list:
 * position i of each list draws farm list entry i, and OnClick sends i + 1 as that plot's farmId.
 */
public class FarmActivity extends BaseActivity implements FarmView {

    /**
     * The id order must stay aligned with the farm list entries that newDatas writes into these
     * views and with the indices OnClick passes. For example, crop_1 sits at position 2, and its
     * click calls ImageOnClick(2,3).
     */
    @BindViews({R.id.crop_3_iv_plate, R.id.crop_2_iv_plate, R.id.crop_1_iv_plate, R.id.crop_4_iv_plate, R.id.crop_5_iv_plate, R.id.crop_6_iv_plate, R.id.crop_9_iv_plate, R.id.crop_8_iv_plate, R.id.crop_7_iv_plate})
    List<ImageView> mCropIvList;
    /**
     * Labels in the same order. newDatas stores each plot's farmId in the tag, and OnClick checks
     * the visibility of position 0 to spot an empty first plot.
     */
    @BindViews({R.id.crop_3_tv, R.id.crop_2_tv, R.id.crop_1_tv, R.id.crop_4_tv, R.id.crop_5_tv, R.id.crop_6_tv, R.id.crop_9_tv, R.id.crop_8_tv, R.id.crop_7_tv})
    List<CountdownTextView> mCropStateList;
    /**
     * Land images in the same order. Each one is also a click target that shares a case with the
     * crop image drawn over it.
     */
    @BindViews({R.id.imageView11, R.id.imageView, R.id.imageView2, R.id.imageView14, R.id.imageView5, R.id.imageView7, R.id.imageView13, R.id.imageView6, R.id.imageView12})
    List<ImageView> mLandList;
    @BindView(R.id.balance)
    TextView mGoldNumber;
    @BindView(R.id.farm_name_tv)
    TextView mName;
    @BindView(R.id.farm_name_head)
    ImageView mHeadIv;
    @BindView(R.id.withdraw)
    TextView mWithDraw;
    @BindView(R.id.dialog_rule_iv)
    ImageView dialog_rule_iv;
    FarmPresentImpl farmPresent;
    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    /**
     * Counts down from 9 once for each plot with status -1 in newDatas. When it ends below 9, it
     * is the list index of the plot offered for renting, and NoSeedState + 1 is that plot's
     * farmId. A value of 9 means no plot had status -1.
     */
    private  int NoSeedState=9;//农田格子统计

/**
 * Holds the latest farm list from newDatas. ImageOnClick reads status and sow counts from it,
 * using the same index as the views.
 */
List<FarmBean.FarmListBean> listBeans;


@Override
protected int getLayoutId() {
        return R.layout.activity_farm;
        }

@Override
protected void initData() {
        // The three @Subscribe handlers below receive events on the main thread from here until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        listBeans=new ArrayList<>();
        farmPresent=new FarmPresentImpl(this,this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // This is the first load; nothing is drawn until newDatas receives the result.
        farmPresent.getFarmList(ParamUtil.getParam(map));

        // The avatar URL is the base URL joined with the avatar path, circle-cropped. default_img
        // shows while loading and if the load fails.
        Glide.with(this).
        load(MyApplication.userBean.getBaseurl()+MyApplication.userBean.getAvatar()).
        apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .placeholder(R.mipmap.default_img)
        .error(R.mipmap.default_img)
        .into(mHeadIv);
        // The ad players are created only when the step switch is 1. Otherwise they stay null, the
        // withdraw and rule icons are hidden, and both newDatas and getAdvertising skip the ad
        // work.
        if(MyApplication.userBean.getStepSwitch()==1){
            pangolinIncentiveVideo=new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            // If the first player fails, the second one is started instead. That
                            // works because the second player is assigned just below, before any
                            // ad can play.
                            qqIncentiveVideo.start();
                        }

                        @Override
                        public void onAdClose() {
                            // Closing the reward video sows the plot marked for renting. For
                            // example, with NoSeedState at 6 this sends farmId 7 with type 1.
                            getFarmSow(NoSeedState+1,1);
                        }

                    });
                    qqIncentiveVideo=new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onAdClose() {
                            // Same follow-up as the first player, so either ad route ends in the
                            // same sow request.
                            getFarmSow(NoSeedState+1,1);
                        }
                    });
        }else {
            mWithDraw.setVisibility(View.GONE);
            dialog_rule_iv.setVisibility(View.GONE);
        }
        }

@Override
public void showProgress() {
        showLoadingDialog();
        }

@Override
public void hideProgress() {
        dismissLoadingDialog();
        }

@Override
public void newDatas(FarmBean mData) {
        // The list is replaced rather than appended to, so its indices stay aligned with the view
        // lists.
        listBeans.clear();
        listBeans.addAll(mData.getFarmList());
        // ad players exist only when the step switch is on
        if(qqIncentiveVideo!=null){
        // A new ad is requested from each player on every list refresh.
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        }
        if(pangolinIncentiveVideo!=null){
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        }
        // Reset before counting, because the loop decrements it once for each plot with status -1.
        NoSeedState=9;
        // Only positions up to the list size are touched; views past it keep whatever they showed
        // before.
        for (int i=0;i<mData.getFarmList().size();i++){
        // Every plot gets its farmId tag and a stopped countdown, and its crop tag is cleared, so
        // a rent marker from an earlier load does not survive the reload.
        mCropStateList.get(i).setTag(mData.getFarmList().get(i).getFarmId());
        mCropStateList.get(i).stop();
        mCropIvList.get(i).setTag("");
        // The first plot is never counted as unseeded, because a -1 there becomes 0 and is drawn
        // as empty land. With nine plots, NoSeedState can therefore drop no lower than 1.
        if(i==0&&mData.getFarmList().get(i).getStatus()==-1){
        mData.getFarmList().get(i).setStatus(0);
        }
        // Each branch below handles one status. A status with no branch, such as 3, leaves the
        // label and crop image visible as they were, with the countdown stopped.
        if(mData.getFarmList().get(i).getStatus()==-1){//没种子
        // For example, with the last three plots at -1 the count ends at 6.
        NoSeedState--;
        mCropStateList.get(i).setVisibility(View.GONE);
        mCropIvList.get(i).setVisibility(View.GONE);
        mLandList.get(i).setImageResource(R.mipmap.farm_land_no);
        }else  if(mData.getFarmList().get(i).getStatus()==0){//没种
        mCropStateList.get(i).setVisibility(View.GONE);
        mCropIvList.get(i).setVisibility(View.GONE);
        mLandList.get(i).setImageResource(R.mipmap.farm_land_yes);
        }else if(mData.getFarmList().get(i).getStatus()==1){//成长中
        // Restarts the countdown from the plot's time value.
        mCropStateList.get(i).init("",mData.getFarmList().get(i).getTime());
        mCropStateList.get(i).setVisibility(View.VISIBLE);
        mCropIvList.get(i).setVisibility(View.VISIBLE);
        // The crop image is chosen as follows: isGrowth 1 uses farm_crop_2. Otherwise, a num of 1
        // or more uses farm_crop_3, and 0 or less uses farm_crop_1.
        if(mData.getFarmList().get(i).getIsGrowth()==1){//没有操作
        mLandList.get(i).setImageResource(R.mipmap.farm_land_yes);
        mCropIvList.get(i).setImageResource(R.mipmap.farm_crop_2);
        }else {
         if(mData.getFarmList().get(i).getNum()>=1){
             mLandList.get(i).setImageResource(R.mipmap.farm_land_yes);
             mCropIvList.get(i).setImageResource(R.mipmap.farm_crop_3);
         }else {
             mLandList.get(i).setImageResource(R.mipmap.farm_land_yes);
             mCropIvList.get(i).setImageResource(R.mipmap.farm_crop_1);
             }
         }
        }else  if(mData.getFarmList().get(i).getStatus()==2){//可以收获
        // Harvestable plots show a fixed label instead of a countdown.
        mCropStateList.get(i).setText("可领取");
                mCropStateList.get(i).setVisibility(View.VISIBLE);
                mCropIvList.get(i).setVisibility(View.VISIBLE);
                mLandList.get(i).setImageResource(R.mipmap.farm_land_yes);
                mCropIvList.get(i).setImageResource(R.mipmap.farm_crop_3);
        }else  if(mData.getFarmList().get(i).getStatus()==4){//收获结束
        // Plots with status 4 keep their label and crop image visible; ImageOnClick decides
        // whether they can be sown again.
        mCropStateList.get(i).setText("领取成功");
                mCropStateList.get(i).setVisibility(View.VISIBLE);
                mCropIvList.get(i).setVisibility(View.VISIBLE);
                mLandList.get(i).setImageResource(R.mipmap.farm_land_yes);
                mCropIvList.get(i).setImageResource(R.mipmap.farm_crop_4);
        }
        }
        // The plot at index NoSeedState becomes the rent marker. Its crop image is shown with the
        // plate picture and tagged, so ImageOnClick opens the new-land dialog instead of reading
        // the status. With nine plots and the last three at -1, index 6 gets the marker.
        if(NoSeedState!=9){
        mCropIvList.get(NoSeedState).setVisibility(View.VISIBLE);
        mCropIvList.get(NoSeedState).setTag("租地");
        mCropIvList.get(NoSeedState).setImageResource(R.mipmap.farm_plate);
        }

        mName.setText(mData.getNickName());
        // The coin count is shown as its plain string form.
        mGoldNumber.setText(mData.getCoin()+"");
        LogUtil.d("==--",NoSeedState+"l");

        }

@Override
public void onSuccess(GoldBean mData) {
        // Each success callback shows its own toast and then reloads the list so the plots are
        // redrawn from the server. NoSeedState is set back to 9 first, which newDatas also does
        // when the result arrives.
        ToastUtil.showTip("操作成功");
    NoSeedState=9;
    Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        farmPresent.getFarmList(ParamUtil.getParam(map));
        }

@Override
public void onSuccess1(GoldBean mData) {
        ToastUtil.showTip("购买成功");
    NoSeedState=9;
    Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        farmPresent.getFarmList(ParamUtil.getParam(map));
        }

@Override
public void onSuccess2(BaseBean mData) {
        ToastUtil.showTip("播种成功");
    NoSeedState=9;
    Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        farmPresent.getFarmList(ParamUtil.getParam(map));
        }

@Override
public void onSuccess3(BaseBean mData) {
        ToastUtil.showTip("收获成功");
    NoSeedState=9;
    Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        farmPresent.getFarmList(ParamUtil.getParam(map));
        }

@Override
public void showLoadFailMsg(Throwable e) {
        // Failures only hide the loading dialog and log the message. The user sees no message, and
        // the plots keep their last drawn state.
        dismissLoadingDialog();
                LogUtil.i(e.getMessage());

        }

private void getFarmGather() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        farmPresent.getFarmGather(ParamUtil.getParam(map));
        }

private void getFarmSeed() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        farmPresent.getFarmSeed(ParamUtil.getParam(map));
        }

@OnClick({R.id.imageView11,R.id.imageView,R.id.imageView2,R.id.imageView14
        ,R.id.imageView5,R.id.imageView7,R.id.imageView13,R.id.imageView6
        ,R.id.imageView12,R.id.farm_seed,R.id.imageView4,R.id.withdraw
        ,R.id.farm_gather
        ,R.id.crop_1_iv_plate
        ,R.id.crop_2_iv_plate
        ,R.id.crop_3_iv_plate
        ,R.id.crop_4_iv_plate
        ,R.id.crop_5_iv_plate
        ,R.id.crop_6_iv_plate
        ,R.id.crop_9_iv_plate
        ,R.id.crop_8_iv_plate
        ,R.id.crop_7_iv_plate,R.id.dialog_rule_iv,R.id.farm_cattle_accelerate})
void OnClick(View view) {
        switch (view.getId()) {
        case R.id.imageView4:
        // The back image is the only target that closes the screen, and it has no fast-click
        // check.
        finish();
        break;
        case R.id.withdraw:
        // Each remaining case returns early when Utils.isFastClick returns false, so a rejected
        // tap sends no request and opens nothing.
        if(!Utils.isFastClick())return;
        startActivity(new Intent(this, WithDrawActivity.class));
        break;
        case R.id.farm_gather:
        if(!Utils.isFastClick())return;
        getFarmSeed();
        break;
        case R.id.farm_seed:
        if(!Utils.isFastClick())return;
        getFarmGather();
        break;
        case R.id.crop_1_iv_plate:
        case R.id.imageView2:
        if(!Utils.isFastClick())return;
        // Each plot passes its view-list index and farmId, which is always that index plus one.
        ImageOnClick(2,3);
        break;
        case R.id.crop_2_iv_plate:
        case R.id.imageView:
            if(!Utils.isFastClick())return;
        ImageOnClick(1,2);
        break;
        case R.id.crop_3_iv_plate:
        case R.id.imageView11:
        if(!Utils.isFastClick())return;
        // When plot 0's label is hidden, as newDatas does for status 0, a tap sows farmId 1
        // directly with type 2 and skips the tag check in ImageOnClick.
        if(mCropStateList.get(0).getVisibility()==View.GONE){
        getFarmSow(1,2);
        }else {
        ImageOnClick(0,1);
        }

        break;
        case R.id.crop_4_iv_plate:
        case R.id.imageView14:
        if(!Utils.isFastClick())return;
        ImageOnClick(3,4);
        break;
        case R.id.crop_5_iv_plate:
        case R.id.imageView5:
        if(!Utils.isFastClick())return;
        ImageOnClick(4,5);
        break;
        case R.id.crop_6_iv_plate:
        case R.id.imageView7:
            if(!Utils.isFastClick())return;
        ImageOnClick(5,6);
        break;
        case R.id.crop_7_iv_plate:
        case R.id.imageView12:
            if(!Utils.isFastClick())return;
        ImageOnClick(8,9);
        break;
        case R.id.crop_8_iv_plate:
        case R.id.imageView6:
            if(!Utils.isFastClick())return;
        ImageOnClick(7,8);
        break;
        case R.id.crop_9_iv_plate:
        case R.id.imageView13:
        if(!Utils.isFastClick())return;
        ImageOnClick(6,7);
        break;
        case R.id.dialog_rule_iv:
            if(!Utils.isFastClick())return;
            showRule();
        break;
        case R.id.farm_cattle_accelerate:
            if(!Utils.isFastClick())return;
            showAccelerate();
        break;
        }

        }

    private void showRule() {
    // The rule, accelerate and land dialogs share the same window setup: full screen and
    // transparent, with back and outside taps disabled. The close button or an action button is
    // the only way to dismiss them.
    Dialog ruleDialog = new Dialog(this, R.style.HelpDialog);
    //渲染器
    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_farm_rule_layout, null);
    ruleDialog.setContentView(layout);
    layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ruleDialog.dismiss();
        }
    });
    Window window = ruleDialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(layoutParams);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ruleDialog.setCancelable(false);
    ruleDialog.setCanceledOnTouchOutside(false);
    ruleDialog.show();
}
    private void showAccelerate() {
    Dialog accelerateDialog = new Dialog(this, R.style.HelpDialog);
    //渲染器
    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_farm_accelerate_layout, null);
    accelerateDialog.setContentView(layout);
    layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            accelerateDialog.dismiss();
        }
    });
    // The immediate-use button requests the prop with only the user id and closes the dialog
    // without waiting for the result.
    layout.findViewById(R.id.dialog_immediate_use).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", SharedPreferenceHelper.getUerID(FarmActivity.this));
            farmPresent.getFarmProp(ParamUtil.getParam(map));
            accelerateDialog.dismiss();
        }
    });
    Window window = accelerateDialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(layoutParams);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    accelerateDialog.setCancelable(false);
    accelerateDialog.setCanceledOnTouchOutside(false);
    accelerateDialog.show();

}

    /**
     * 土地弹窗
     *
     * @param type true: 土地休息中; false: 开垦新土地
     */
    private void showLand(boolean type) {
    Dialog landDialog = new Dialog(this, R.style.HelpDialog);
    //渲染器
    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_farm_new_land_layout, null);
    landDialog.setContentView(layout);
    ImageView land = layout.findViewById(R.id.new_land_iv);

    TextView tv1 = layout.findViewById(R.id.new_land_tv1);
    TextView tv2 = layout.findViewById(R.id.new_land_tv2);
    // The true mode is passed for a harvested plot that has been sown three or more times, and the
    // false mode for the rent marker. Only the texts, text size and land picture differ between
    // them.
    if (type) {
        tv1.setText("土地休息中");
        tv2.setText("每块土地一天只可以种3次红包，您还可以去开垦新土地种植红包哦~");
        land.setImageResource(R.mipmap.farm_land_yes);
        tv2.setTextSize(12);
        } else {
        tv1.setText("开垦新土地");
        tv2.setText("是否观看广告开垦新土地");
        tv2.setTextSize(17);
        land.setImageResource(R.mipmap.farm_land_no);
        }

    layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            landDialog.dismiss();
        }
    });
    // The action button requests ad place 14 in both modes. Once that video is closed, the ad
    // players' close handler sows the rent-marked plot.
    layout.findViewById(R.id.dialog_new_land).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getAdvertising(14);
            landDialog.dismiss();
        }
    });
    Window window = landDialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(layoutParams);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    landDialog.setCancelable(false);
    landDialog.setCanceledOnTouchOutside(false);
    landDialog.show();

}

/**
 * The type is 1 from the ad close handlers and 2 from plot taps; farmId is the view index plus
 * one.
 */
private void getFarmSow(int farmId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("farmId", farmId);
        map.put("type", type);
        farmPresent.getFarmSow(ParamUtil.getParam(map));
        }

private void getFarmMature(int farmId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("farmId", farmId);
        farmPresent.getFarmMature(ParamUtil.getParam(map));
        }


/**
 * farmIndex selects the view and the list entry, and farmId is what the request sends.
 */
private void ImageOnClick(int farmIndex,int farmId){
        // Reads the tag that newDatas sets; until the list has loaded there is none and the tap
        // does nothing. The rent marker takes priority over the plot status.
        if(mCropIvList.get(farmIndex).getTag()==null)return;
        if(mCropIvList.get(farmIndex).getTag().equals("租地")){
            showLand(false);
        }else{
            // Status 0 sows, status 2 harvests, and status 4 may sow again; any other status does
            // nothing on tap.
            if (listBeans.get(farmIndex).getStatus()==0) {//播种
                getFarmSow(farmId,2);
            }else if(listBeans.get(farmIndex).getStatus()==2){//收获
                getFarmMature(farmId);
            }else if(listBeans.get(farmIndex).getStatus()==4){
                // A plot sown three or more times shows the resting dialog while a status -1 plot
                // still exists. Once none remains, the tap sows again instead.
                if(listBeans.get(farmIndex).getSowTimes()>=3&&NoSeedState<9){
                    showLand(true);
                }else {
                    getFarmSow(farmId,2);
                }
            }
        }

        }

@Subscribe(threadMode = ThreadMode.MAIN)
public void onNetworkEvent(LanTypeEvent event) {
        // The land dialog opens in the mode the event asks for only while a status -1 plot
        // remains; otherwise a toast says all land has been reclaimed.
        if(NoSeedState<9) showLand(event.isLand());
        else ToastUtil.showToast("土地已开垦完毕");

        }
@Subscribe(threadMode = ThreadMode.MAIN)
public void onFramEvent(FramEvent event) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // Reloads the list without touching NoSeedState, because newDatas resets it.
        farmPresent.getFarmList(ParamUtil.getParam(map));
        }
@Subscribe(threadMode = ThreadMode.MAIN)
public void onNetworkEvent(ExceptionEvent event) {
        dismissLoadingDialog();
        // Code 4021 shows the message and also reloads the farm list; every other code only shows
        // the message. Both paths hide the loading dialog first.
        if (event.getCode() == 4021) {
        ToastUtil.showTip(event.getMessage());
            NoSeedState=9;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", SharedPreferenceHelper.getUerID(this));
            farmPresent.getFarmList(ParamUtil.getParam(map));
        } else {
            ToastUtil.showTip(event.getMessage());
        }
        }
@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initData, so events stop reaching this activity after it
		// is destroyed.
		EventBus.getDefault().unregister(this);
	}

    private void getAdvertising(int adPlaceId) {
        Map<String, Object> param = new HashMap<>();
        param.put("adPlaceId", adPlaceId);
        param.put("userId", SharedPreferenceHelper.getUerID(this));
        // Completion and errors are ignored, so a failed ad request leaves the plots unchanged and
        // shows no message.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(param), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean baseBean) {
                // Platform 1 uses the first ad player and platform 2 the second. Both exist only
                // when the step switch is on; without them nothing plays.
                if (pangolinIncentiveVideo == null) {
                    return;
                }
                if (baseBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (baseBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
