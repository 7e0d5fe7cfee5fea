package mivador.teward.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mivador.teward.R;
import mivador.teward.bean.PermissionBean;
import mivador.teward.ui.me.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission-risk rows: status 0 opens the system screen that fixes the risk, 1 claims the coins,
 * -1 is claimed.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.MyViewHolder> {
    List<PermissionBean.TaskListBean> mList;
    PermissionActivity mContext;

    public PermissionAdapter(PermissionActivity context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * isAdd false replaces the list, true appends to it.
     */
    public void notifyAdapter(List<PermissionBean.TaskListBean> list, boolean isAdd) {
        // Replacing keeps the caller's list itself, so a later append adds into that same list.
        if (!isAdd) {
            this.mList = list;
        } else {
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PermissionBean.TaskListBean bean = mList.get(position);
        holder.item_title.setText(bean.getTitle());
        holder.item_tip.setText(bean.getDesc());
        holder.item_coin.setText("+" + bean.getCoin() + "金币");
        // Any status other than 0 and 1 counts as claimed and the button is disabled.
        if (bean.getStatus() == 0) {
            holder.item_gold.setText("去修复");
            holder.item_gold.setEnabled(true);
            holder.item_gold.setBackgroundColor(Color.parseColor("#0088FF"));
        } else if (bean.getStatus() == 1) {
            holder.item_gold.setText("立即领取");
            holder.item_gold.setEnabled(true);
            holder.item_gold.setBackgroundColor(Color.parseColor("#FF9500"));
        } else {
            holder.item_gold.setText("已领取");
            holder.item_gold.setEnabled(false);
            holder.item_gold.setBackgroundColor(Color.parseColor("#A0A0A0"));
        }
        holder.item_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read from the bean at click time, not as it was when bound.
                if (bean.getStatus() == 1) {
                    mContext.getTaskGather(bean.getTaskId() + "");
                } else if (bean.getStatus() == 0) {
                    fix(bean.getType());
                }
            }
        });
    }

    /**
     * Opens the settings screen for the task's type, with a request code PermissionActivity
     * reloads on.
     */
    private void fix(int type) {
        Intent intent;
        int requestCode;
        // Type 20 opens usage access settings. Type 22 opens this app's notification settings on
        // Android 8.0 and above. Every other type, and 22 on older versions, opens this app's
        // details page.
        if (type == 20) {
            intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            requestCode = 1;
        } else if (type == 22 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            requestCode = 0;
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            requestCode = 18;
        }
        // The result comes back to PermissionActivity with request code 1, 0 or 18, by type.
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_title;
        TextView item_tip;
        TextView item_coin;
        TextView item_gold;

        MyViewHolder(View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_title);
            item_tip = itemView.findViewById(R.id.item_tip);
            item_coin = itemView.findViewById(R.id.item_coin);
            item_gold = itemView.findViewById(R.id.item_gold);
        }
    }
}
