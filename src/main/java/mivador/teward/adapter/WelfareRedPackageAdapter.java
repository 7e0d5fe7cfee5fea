/*
 * Shows red-envelope draws as rows with an icon, the prize, a count, start and end times, and a
 * round status button. loadData supplies the entries plus a drawTime that is passed on to the
 * detail screen. Status 6 starts a per-row countdown that turns the entry into status 0 when it
 * ends. Every timer is kept in timerArray so cancelAllTimers can stop them all. Button clicks for
 * statuses 0 and 1 go to the registered listener, and row clicks for statuses 0 to 2 open
 * RedDetailActivity.
 */
package mivador.teward.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.ui.service.RedDetailActivity;
import mivador.teward.ui.service.WelfareRedPackageActivity;

import java.util.ArrayList;
import java.util.List;

public class WelfareRedPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: loadData clears and refills this list instead of replacing it.
     */
    private List<RedDrawBean.RedEnvelopeListBean> mBeans = new ArrayList<>();
    private WelfareRedPackageActivity mContext;
    /**
     * Keyed by each timer's hashCode, so cancelAllTimers can reach timers whose holders were
     * rebound.
     */
    private SparseArray<CountDownTimer> timerArray;
    /**
     * Not used when binding; it is only copied into the detail Intent when a row is clicked.
     */
    private int drawTime;

    public WelfareRedPackageAdapter(WelfareRedPackageActivity context) {
        this.mContext = context;
        timerArray = new SparseArray<>();
    }

    /**
     * The adapter keeps its own copy of the passed list (the entries themselves are shared), so the
     * caller's list is never emptied. A null list gives zero items.
     */
    public void loadData(List<RedDrawBean.RedEnvelopeListBean> beans,int drawTime) {
        mBeans.clear();
        if (beans != null) {
            this.mBeans.addAll(beans);
        }
        this.drawTime=drawTime;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_welfare_red_package, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RedDrawBean.RedEnvelopeListBean bean = mBeans.get(position);
        final MyViewHolder mHolder = (MyViewHolder) holder;
        // The icon path is relative, so MyApplication.userBean must already be set to supply the
        // base URL.
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+bean.getIcon()).centerCrop().into(mHolder.item_iv);
        mHolder.item_prize.setText("奖品："+bean.getPrize());
        mHolder.item_number.setText("数量："+bean.getNumber());
        mHolder.item_stare_time.setText("开始时间："+bean.getStartTime());
        mHolder.item_end_time.setText("结束时间："+bean.getEndTime());
        // A recycled holder may still be running the previous row's timer, which would otherwise
        // keep writing its countdown over this row's button.
        if(mHolder.countDownTimer!=null){
            mHolder.countDownTimer.cancel();
        }
        // A status outside 0 to 6 sets no text or background, so the button keeps whatever the
        // holder showed before.
        if(bean.getStatus()==0){    //可以报名
            mHolder.item_iv2.setText("立即\n报名");
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_blue);
        }else if(bean.getStatus()==1){//提高中奖概率
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_blue);
            mHolder.item_iv2.setText("提高\n中奖率");
        }else if(bean.getStatus()==2){//待开奖
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_thin_blue);
            mHolder.item_iv2.setText("待开奖");
        }else if(bean.getStatus()==3){//已过期
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_thin_blue);
            mHolder.item_iv2.setText("已过期");
        }else if(bean.getStatus()==4){//已开奖
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_thin_blue);
            mHolder.item_iv2.setText("已开奖");
        }else if(bean.getStatus()==5){//已中奖
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_thin_blue);
            mHolder.item_iv2.setText("已中奖");
        }else if(bean.getStatus()==6){//倒计时
            mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_thin_blue);
            // getTime() is in seconds, and ticks come every 1000 ms; the button text is set only
            // from onTick, never up front.
            mHolder.countDownTimer = new CountDownTimer(bean.getTime()*1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3725000 ms left becomes 3725 s, which shows as 01:02:05.
                    mHolder.item_iv2.setText("倒计时\n"+convertSecToTimeString(millisUntilFinished/1000));
                }
                @Override
                public void onFinish() {
                    // Changing the shared bean to status 0 lets both click handlers treat the row
                    // as open for sign-up, and a later rebind shows the sign-up label.
                    bean.setStatus(0);
                    mHolder.item_iv2.setText("立即\n报名");
                    mHolder.item_iv2.setBackgroundResource(R.drawable.shape_circle_blue);
                }
            }.start();
            // Each stored timer stays here so cancelAllTimers can cancel it.
            timerArray.put(mHolder.countDownTimer.hashCode(),mHolder.countDownTimer);
        }
        // Both listeners read the status when clicked, not when bound, so a finished countdown
        // enables them without a rebind.
        mHolder.item_iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses 0 and 1 reach the listener, together with the envelope id.
                if(bean.getStatus()==0||bean.getStatus()==1){
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(bean.getRedEnvelopeId(),bean.getStatus());
                    }
                }
            }
        });
        mHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 0, 1 and 2 open the detail screen, passing the id, the current status
                // and the drawTime from the last loadData.
                if (bean.getStatus() == 0 || bean.getStatus() == 1 || bean.getStatus() == 2) {
                    Intent intent = new Intent(mContext, RedDetailActivity.class);
                    intent.putExtra("redEnvelopeId", bean.getRedEnvelopeId());
                    intent.putExtra("status", bean.getStatus());
                    intent.putExtra("drawTime", drawTime);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return  mBeans!=null?mBeans.size():0;
    }


    /**
     * Its views are filled by the ButterKnife binding in the constructor, and countDownTimer lasts
     * across rebinds so onBindViewHolder can cancel it.
     */
    class  MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_iv) ImageView item_iv;
        @BindView(R.id.item_prize) TextView item_prize;
        @BindView(R.id.item_number) TextView item_number;
        @BindView(R.id.item_stare_time) TextView item_stare_time;
        @BindView(R.id.item_end_time) TextView item_end_time;
        @BindView(R.id.item_iv2) TextView item_iv2;
        @BindView(R.id.welfare_red_package_layout) RelativeLayout relativeLayout;
        private CountDownTimer countDownTimer;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Cancels every timer started by onBindViewHolder, including those whose rows have scrolled
     * away, so none keeps updating views.
     */
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        // The size is read once, and the loop only cancels timers without removing them from the
        // array.
        for (int i = 0, len = timerArray.size(); i < len; i++) {
            int key = timerArray.keyAt(i);
            CountDownTimer timer = timerArray.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        /**
         * drawId receives the envelope id, and status is always 0 or 1.
         */
        void onItemClick(int drawId,int status);
    }


    /**
     * 将秒转换成时分秒并且拼接起来
     */
    public static String convertSecToTimeString(long secTime) {
        long hour = secTime / 3600;
        long min = secTime % 3600 / 60;
        long sec = secTime % 3600 % 60;
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }
}
