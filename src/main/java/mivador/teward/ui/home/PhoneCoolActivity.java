/*
 * Shows the phone cooling screen. It sets up the title bar, runs a rotation animation on
 * imageView3, then listens for battery-change broadcasts and shows the battery temperature. Each
 * broadcast writes the temperature in whole degrees to textView2 at once. Four seconds later it
 * rotates imageView3 by that many degrees. The receiver is registered from initData and removed in
 * onDestroy.
 */
package mivador.teward.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.util.LogUtil;

public class PhoneCoolActivity extends BaseActivity {
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The extra is in tenths of a degree Celsius. When the extra is absent, the value
                // is -1.
                final int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                LogUtil.d("==--", getTemperature(temperature) + "");
                // onReceive runs on the main thread, so this Handler posts back to it. Each
                // broadcast schedules its own runnable.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        imageView3.setRotation(0);
                        // Integer division: 352 gives a rotation of 35 degrees and the text "35",
                        // while a missing extra (-1) gives 0.
                        imageView3.setRotation(temperature/10);
                    }
                };
                handler.postDelayed(runnable, 4000);
                textView2.setText(temperature / 10+"");

            }
        }

        ;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_cool;
    }

    @Override
    protected void initData() {
        mTitle.setText("手机降温");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        title_iv_back.setImageResource(R.mipmap.back_white);
        rotateAnim();
        startBroadCast();


    }

    public void rotateAnim() {
        // Rotates from 0 to 90 degrees about the image's center, because both pivots are half of
        // the view's own size.
        RotateAnimation anim = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(false);
        anim.setDuration(3000);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setFillAfter(false);
        imageView3.startAnimation(anim);
        imageView3.clearAnimation();
    }

    private void startBroadCast() {
        //获取电池信息
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);//指定广播接收器接收的广播类型
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state arrives right
        // after registering.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in startBroadCast.
        unregisterReceiver(mBroadcastReceiver);
    }

    private String getTemperature(int temp) {
        // Converts tenths to degrees with one decimal: 352 gives "35.2 ℃" and -1 gives "-0.1 ℃".
        return String.format("%.1f ℃", temp / 10.0);
    }
}
