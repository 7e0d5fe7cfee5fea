/*
 * Shows up to five user avatars from the server as tappable slots; tapping a slot plays a rewarded
 * video, and closing the video credits coins for that user and shows the amount in a dialog.
 * initData starts the list fetch and, when the step switch is 1, builds two video players; the
 * fetch reply preloads ads, shows one slot per returned user, loads the avatars and shows the coin
 * total. A tap stores the slot's user id in uid and asks the server which ad network to use, and
 * the video's close callback sends uid to getAddCarve, whose reply shows the dialog and fetches
 * the list again. State shared across these steps: list, uid and the two players.
 */
package mivador.teward.ui.service;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AdvertisingBean;
import mivador.teward.bean.CarveBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.pangolin.PangolinIncentiveVideo;
import mivador.teward.qqunion.QQIncentiveVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class CarveGoldActivity extends BaseActivity {
    @BindView(R.id.title_iv_right)
    TextView title_iv_right;

    @BindViews({R.id.carve_one_layout,
            R.id.carve_two_layout,
            R.id.carve_three_layout,
            R.id.carve_four_layout,
            R.id.carve_five_layout})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.carve_one_iv,
            R.id.carve_two_iv,R.id.carve_three_iv,R.id.carve_four_iv,R.id.carve_five_iv})
    List<ImageView> imageViews;
    /**
     * Holds the last fetched users; entry i belongs to slot i in linearLayouts and imageViews,
     * which is how OnClick maps a tapped slot to a user.
     */
    List<CarveBean.CarveUserBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carve_gold;
    }
    /**
     * User id of the most recently tapped slot, read when a video closes; it stays 0 until a slot
     * is tapped.
     */
    private int uid=0;
    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    @Override
    protected void initData() {
        getCarveGold();
        list=new ArrayList<>();
        // Both video players are built only when getStepSwitch() is 1; otherwise they stay null,
        // and onNext and getAdvertising skip them.
        if (MyApplication.userBean.getStepSwitch()==1) {
            // When this video fails, the second player starts instead, so closing either video
            // leads to the same getAddCarve call.
            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "945551550", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    getAddCarve(uid + "");
                }

                @Override
                public void onVideoError() {
                    qqIncentiveVideo.start();
                }

                @Override
                public void onVideoComplete() {

                }
            });

            // This player has no error callback, so a failure here leaves no fallback and grants
            // nothing.
            qqIncentiveVideo = new QQIncentiveVideo("9091235715350540", this, new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    getAddCarve(uid + "");
                }

                @Override
                public void onVideoComplete() {
                }
            });
        }
    }
    private void getCarveGold(){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(CarveGoldActivity.this));
        HttpData.getInstance().getCarveGold(ParamUtil.getParam(map), new Observer<CarveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(CarveBean bean) {
                // Checking one player covers both because initData builds them together; the ads
                // are preloaded again on every list refresh.
                if (pangolinIncentiveVideo != null) {
                    pangolinIncentiveVideo.loadAd("945551550", 1);
                    qqIncentiveVideo.loadAD("9091235715350540");
                }
                // Every slot is hidden first, so slots left over from a longer earlier list
                // disappear; with 3 users, slots 0–2 are shown again and 3–4 stay hidden.
                for (int i = 0; i < linearLayouts.size(); i++) {
                    linearLayouts.get(i).setVisibility(View.GONE);
                }
                if (bean.getCarveUserList().size()==0){
                    for (int i = 0; i < linearLayouts.size(); i++) {
                        linearLayouts.get(i).setVisibility(View.GONE);
                    }
                }else {
                    list.clear();
                    list.addAll(bean.getCarveUserList());
                   // The loop indexes the five bound views by list position, so the server list
                   // must hold at most five users.
                   for (int i=0;i<list.size();i++){
                       linearLayouts.get(i).setVisibility(View.VISIBLE);
                       // The avatar URL is the base URL from the user profile joined with the
                       // avatar path, and the placeholder shows until the image loads.
                       Glide.with(CarveGoldActivity.this)
                               .load(MyApplication.userBean.getBaseurl() +list.get(i).getAvatar())
                               .centerCrop()
                               .placeholder(R.mipmap.item_new_person_defult)
                               .into(imageViews.get(i));
                   }
                }
                // The coin total from the same reply goes into the right-hand title text.
                title_iv_right.setText(bean.getCoin()+"");
            }
        });

    }
    /**
     * A slot can only be tapped while it is visible, which the fetch allows only for indices that
     * exist in list.
     */
    @OnClick({R.id.title_layout_back, R.id.carve_one_layout, R.id.carve_two_layout, R.id.carve_three_layout, R.id.carve_four_layout, R.id.carve_five_layout})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.carve_one_layout:
                uid=list.get(0).getUid();
                // Every slot requests the same ad place; the reward target is carried by uid, not
                // by the place.
                getAdvertising(29);
                break;
            case R.id.carve_two_layout:
                uid=list.get(1).getUid();
                getAdvertising(29);
                break;
            case R.id.carve_three_layout:
                uid=list.get(2).getUid();
                getAdvertising(29);
                break;
            case R.id.carve_four_layout:
                uid=list.get(3).getUid();
                getAdvertising(29);
                break;
            case R.id.carve_five_layout:
                uid=list.get(4).getUid();
                getAdvertising(29);
                break;
        }
    }
    /**
     * The parameter shadows the uid field; callers pass the field as a string.
     */
    private void getAddCarve(String   uid){
        Map<String, Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("userId", SharedPreferenceHelper.getUerID(CarveGoldActivity.this));
        HttpData.getInstance().getAddCarve(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(GoldBean bean) {
                // The coin amount from the reply is shown, and the list is fetched again so the
                // slots reflect the server state after crediting.
                showAlerta(bean.getGetCoin());
                getCarveGold();
            }
        });

    }

    /**
     * Builds a full-screen dialog that can only be closed with its OK button, because both
     * back-press cancelling and outside-touch cancelling are turned off.
     */
    private void showAlerta(int gold){
        final   Dialog awardDialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_carve_gold_layout, null);
        awardDialog.setContentView(layout);
        TextView textView=awardDialog.findViewById(R.id.item_gold);
        textView.setText(gold+"");
        View con =   awardDialog.findViewById(R.id.ok);
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                awardDialog.dismiss();
            }
        });
        // 设置布局参数
        Window dialogWindow = awardDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // The transparent window background lets the layout's own background fill the screen in
        // place of the default dialog frame.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        awardDialog.setCancelable(false);
        awardDialog.setCanceledOnTouchOutside(false);
        awardDialog.show();
    }
    /**
     * Asks the server which ad network to use: 1 plays the first video, 2 the second, any other
     * value, or no players (step switch off), plays nothing.
     */
    private void getAdvertising(int place){
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", place);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // Errors are ignored, so a failed lookup plays nothing and credits nothing.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(AdvertisingBean bean) {
                if (pangolinIncentiveVideo == null) {
                    return;
                }
                if (bean.getAdPlatform()==1) {
                    pangolinIncentiveVideo.starte();
                }else  if(bean.getAdPlatform()==2){
                    qqIncentiveVideo.start();
                }
            }
        });
    }

}
