/*
 * Shows ServiceFragment's new-user task list as rows, each with an icon, a title with its coin
 * reward, and one action button. notifyAdapter either replaces or extends the backing list, and
 * onBindViewHolder styles the button from each task's status. Tapping the button routes by task
 * type. At status 0 it opens the screen where the task is done. At status 1 it asks the fragment's
 * getTaskGather to claim the reward, passing the task id and a label.
 */
package mivador.teward.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.bean.ServiceBean;
import mivador.teward.ui.fragment.ServiceFragment;
import mivador.teward.ui.me.PermissionActivity;
import mivador.teward.ui.me.WeChatAccountActivity;
import mivador.teward.ui.me.WithDrawActivity;
import mivador.teward.ui.service.BindPhoneActivity;

import java.util.ArrayList;
import java.util.List;

public class NewPersonAdapter extends RecyclerView.Adapter<NewPersonAdapter.MyViewHolder> {
    /**
     * Rows come from this list; after a replace it is the caller's own list object, so later
     * appends also change the caller's list.
     */
    List<ServiceBean.NewTaskListBean> mMyLiveList;
    ServiceFragment mContext;

    public NewPersonAdapter(ServiceFragment context) {
        this.mContext = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * isAdd false swaps in the given list; isAdd true appends to the current one. Either way the
     * whole list is redrawn.
     */
    public void notifyAdapter(List<ServiceBean.NewTaskListBean> mMyLiveList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_person_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Null entries still count toward getItemCount but leave their recycled row as it was last
        // bound.
        final ServiceBean.NewTaskListBean bean = mMyLiveList.get(position);
        if (bean != null) {
            // The icon path is joined onto the user's base url; the placeholder shows until the
            // load finishes.
            Glide.with(mContext.getActivity()).load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .centerCrop().placeholder(R.mipmap.item_new_person_defult).into(holder.gold_1);
            // For a title "Clean" and coin 50 this shows "Clean+50".
            holder.app_name.setText(bean.getTitle() + "+" + bean.getCoin());
            //0 去完成  1 立即领取
            if (bean.getStatus() == 0) {
                // A status other than 0, 1 or -1 matches none of these branches, so the label and
                // background stay as the recycled holder last had them.
                holder.item_gold.setText("去完成");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (bean.getStatus() == 1) {
                holder.item_gold.setText("立即领取");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_yellow_btn);
            } else if (bean.getStatus() == -1) {
                // Status -1 is the claimed state, the only one whose button does not take clicks.
                holder.item_gold.setText("已领取");
                holder.item_gold.setClickable(false);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            }
            // A new listener is set on every bind so the click uses this row's bean, not one from
            // an earlier row the holder showed.
            holder.item_gold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Types other than 6, 7, 11, 14 and 15 do nothing on click.
                    switch (bean.getType()) {//绑定手机号
                        case 6:
                            if (bean.getStatus() == 0) {
                                intent.setClass(mContext.getActivity(), BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            } else if (bean.getStatus() == 1) {
                                // The label passed alongside the task id is one fixed text per
                                // task type.
                                mContext.getTaskGather(bean.getTaskId(), "绑定手机号");
                            }
                            break;
                        case 7:  //提现
                            if (bean.getStatus() == 0) {
                                intent.setClass(mContext.getActivity(), WithDrawActivity.class);
                                mContext.startActivity(intent);
                            } else if (bean.getStatus() == 1) {
                                mContext.getTaskGather(bean.getTaskId(), "提现");
                            }
                            break;
                        case 11:  //绑定微信
                            if (bean.getStatus() == 0) {
                                intent.setClass(mContext.getActivity(), WeChatAccountActivity.class);
                                mContext.startActivity(intent);
                            } else if (bean.getStatus() == 1) {
                                mContext.getTaskGather(bean.getTaskId(), "绑定微信");
                            }
                            break;
                        case 15:  //开启权限
                            if (bean.getStatus() == 0) {
                                intent.setClass(mContext.getActivity(), PermissionActivity.class);
                                mContext.startActivity(intent);
                            } else if (bean.getStatus() == 1) {
                                mContext.getTaskGather(bean.getTaskId(), "开启权限");
                            }
                            break;
                        case 14:  //首次清理
                            // Type 14 has no screen to open; only its status 1 claim does
                            // anything.
                            if (bean.getStatus() == 1) {
                                mContext.getTaskGather(bean.getTaskId(), "首次清理");
                            }
                            break;
                    }
                }
            });
            // Setting a listener makes the button clickable again, so a claimed row is made
            // unclickable after it.
            holder.item_gold.setClickable(bean.getStatus() != -1);
        }
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    /**
     * Fields are package-visible so the binding class in the same package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_1)
        ImageView gold_1;

        @BindView(R.id.app_name)
        TextView app_name;

        @BindView(R.id.item_gold)
        TextView item_gold;

        MyViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read; it fills all three views or throws if one is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

}
