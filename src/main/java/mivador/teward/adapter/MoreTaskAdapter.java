/*
 * Shows reward tasks in a RecyclerView, one row per ServiceBean.MoreTaskListBean, with a round
 * icon, a title and a reward or status text. Callers supply rows through notifyAdapter, which
 * either replaces or extends the list. setJoinMoreTask decides whether a task with status 0 may be
 * opened. A row click turns its bean into JSON and starts MoreTaskDetailActivity with it.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.bean.ServiceBean;
import mivador.teward.ui.service.MoreTaskDetailActivity;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多任务的适配器
 */
public class MoreTaskAdapter extends RecyclerView.Adapter<MoreTaskAdapter.MyViewHolder> {

    /**
     * Used both for the Glide requests and for starting the detail activity.
     */
    Context                        mContext;

    List<ServiceBean.MoreTaskListBean> mMyLiveList;

    private OnItemClickListener      mOnItemClickListener;
    /**
     * Stays 1 until setJoinMoreTask changes it. Only the value 0 blocks opening status-0 tasks;
     * any other value allows it.
     */
    private int                      isJoinMoreTask = 1;//判断是否参与了更多奖励的任务

    public MoreTaskAdapter(Context mContext) {
        this.mContext = mContext;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * With isAdd false the adapter keeps the passed list object itself, so later appends also go
     * into the caller's list. With isAdd true the items are appended to the current list. Either
     * way every row is redrawn.
     */
    public void notifyAdapter(List<ServiceBean.MoreTaskListBean> mMyLiveList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the row still gets the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_more_task_layout,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final ServiceBean.MoreTaskListBean mBeans = mMyLiveList.get(position);

        // The icon URL is the user's base URL followed by the bean's icon path, cropped to a
        // circle. default_img is shown while the image loads and if loading fails.
        if (mBeans != null) {
            //展示logo
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + mBeans.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_img).error(R.mipmap.default_img)
                    .into(holder.gold_1);

            holder.app_name.setText(mBeans.getTitle());

            // Only status 1 ("待上传") shows is_underway_layout. A status outside 0..5 leaves the
            // marker and the reward text of the row a recycled holder showed before.
            if (mBeans.getStatus() == 0) {
                // For status 0 the reward is a plus sign followed by the coin count, so a coin of
                // 20 shows "+20".
                holder.item_gold.setText("+" + mBeans.getCoin());
                holder.is_underway_layout.setVisibility(View.GONE);
            } else if (mBeans.getStatus() == 1) {//待上传
                holder.is_underway_layout.setVisibility(View.VISIBLE);
                holder.item_gold.setText("待上传");
            } else if (mBeans.getStatus() == 2) {//待审核
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("待审核");
            } else if (mBeans.getStatus() == 3) {//审核失败
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("审核失败");
            } else if (mBeans.getStatus() == 4) {
                holder.is_underway_layout.setVisibility(View.GONE);//是否待领奖
                holder.item_gold.setText("待领奖");
            } else if (mBeans.getStatus() == 5) {
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("已完成");
            }


            // The listener captures the bean of this bind, so a click acts on the row as it was
            // last bound. Each bind replaces the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A status-0 task is refused with a toast only while isJoinMoreTask is 0.
                    // Every other case opens the detail screen, including status 0 with
                    // isJoinMoreTask 1.
                    if (mBeans.getStatus() == 0) { //未完成
                        if (isJoinMoreTask == 0) {
                            ToastUtil.showToast("有任务正在进行中");
                        } else {
                            Intent mIntent = new Intent(mContext, MoreTaskDetailActivity
                                    .class);
                            // The detail activity receives the whole bean as a JSON string under
                            // the key "more".
                            mIntent.putExtra("more", JSON.toJSONString(mBeans));
                            mContext.startActivity(mIntent);
                        }
                    } else {
                        Intent mIntent = new Intent(mContext, MoreTaskDetailActivity.class);
                        mIntent.putExtra("more", JSON.toJSONString(mBeans));
                        mContext.startActivity(mIntent);
                    }
                }
            });
        }
    }






    @Override
    public int getItemCount() {
        // Null entries in the list count toward this size as well.
        return mMyLiveList.size();
    }


    /**
     * Applies only to clicks made after this call. No rows are redrawn here, because nothing in
     * this method calls notifyDataSetChanged.
     */
    public void setJoinMoreTask(int isJoinMoreTask) {
        this.isJoinMoreTask = isJoinMoreTask;
    }

    /**
     * ButterKnife.bind in the constructor fills the four view fields from the ids in their
     * annotations.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_underway_layout)
        LinearLayout is_underway_layout;
        @BindView(R.id.gold_1)
        ImageView    gold_1;
        @BindView(R.id.app_name)
        TextView     app_name;
        @BindView(R.id.item_gold)
        TextView item_gold;

        MyViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    //设置监听的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
