/*
 * Displays AppInfoEntity rows, each with icon, name, size, install date and a status image whose
 * state is kept in the entity's anim value. Data arrives through notifyAdapter, which replaces the
 * list or appends to it. onBindViewHolder starts a frame animation the first time a row with anim
 * 0 is bound, then marks it 1. getAnim plays a two-frame loop for 300 ms, then marks the row 2 and
 * shows the finished image. That delayed step runs on the Looper of the thread that calls getAnim.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.keep.mvplibrary.entity.AppInfoEntity;

import mivador.teward.R;
import mivador.teward.util.DateUtil;
import mivador.teward.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加速
 */
public class AcclerateListAdapter extends RecyclerView.Adapter<AcclerateListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty. After a replace it is the caller's own list object, so later appends also
     * change the caller's list.
     */
    private List<AppInfoEntity> mMyLiveList;
    private Context context;
    private int type = 0;
    /**
     * Used to scroll to a row once its getAnim animation ends.
     */
    RecyclerView recyclerView;

    public AcclerateListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        mMyLiveList = new ArrayList<>();
    }


    /**
     * With isAdd false the given list replaces the current one; with true its items are appended.
     * Either way every row is redrawn. Example: with 5 rows shown, notifyAdapter(list of 3, true)
     * leaves 8.
     */
    public void notifyAdapter(List<AppInfoEntity> mMyLiveList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        AppInfoEntity appInfoEntity = mMyLiveList.get(i);
        holder.app_icon.setImageDrawable(appInfoEntity.getAppIcon());
        holder.tv_child.setText(appInfoEntity.getAppName());
        holder.cache_numer_tv.setText(FileUtils.byteToMB(appInfoEntity.getCodeSize()));
        holder.firstInstallTime.setText(DateUtil.getDateToString(appInfoEntity.getInstallTime(), "yyyy-MM-dd") + "安装");

        // anim 0 means the row has not shown its animation yet. The resource's drawable is cast to
        // AnimationDrawable and started, and anim becomes 1, so a later rebind shows the finished
        // image instead of restarting.
        if (appInfoEntity.getAnim() == 0) {
            holder.mCheckBox.setImageResource(R.drawable.my_image_acclerate);
            AnimationDrawable frameAnimation =
                    (AnimationDrawable) holder.mCheckBox.getDrawable();
            frameAnimation.start();
            appInfoEntity.setAnim(1);
        }else {
            holder.mCheckBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.accelerate_ok));
        }

    }

    /**
     * Stores the type and redraws every row. Nothing in this adapter reads type.
     */
    public void getType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    /**
     * Loops two frames at 200 ms each on the holder and marks the entity 1. After 300 ms it stops,
     * sets the done image, marks the entity 2, scrolls to the row and redraws all rows. position
     * indexes the list both now and when the delayed step runs.
     */
    public void getAnim(int position, ViewHolder holder) {
        AnimationDrawable mAnimationDrawable = new AnimationDrawable();
        mAnimationDrawable.addFrame(context.getResources().getDrawable(R.mipmap.accelerate_loading), 200); //每帧显示200ms
        mAnimationDrawable.addFrame(context.getResources().getDrawable(R.mipmap.accelerate_loading2), 200);
        mAnimationDrawable.setOneShot(false);

        holder.mCheckBox.setImageDrawable(mAnimationDrawable);
        mMyLiveList.get(position).setAnim(1);
        mAnimationDrawable.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimationDrawable.stop();
                holder.mCheckBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.accelerate_ok));
                mMyLiveList.get(position).setAnim(2);
                recyclerView.smoothScrollToPosition(position);
                notifyDataSetChanged();
            }
        }, 300);


    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding; only firstInstallTime
     * may be missing from the layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_icon)
        ImageView app_icon;
        @BindView(R.id.tv_child)
        TextView tv_child;
        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.firstInstallTime)
        @Nullable
        TextView firstInstallTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<AppInfoEntity> list);
    }
}
