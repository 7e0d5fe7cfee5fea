/*
 * Shows apps grouped under titled headers, each app row with its label, icon, a system or key-app
 * note and a lock check box. The nested group list is flattened into one run of positions: each
 * group gives a title row followed by one row per app. getItemCount, getItemViewType and
 * onBindViewHolder each walk the groups in the same order, so all three agree on that mapping.
 * Tapping a check box saves the new lock state through CommLockInfoManager and rebinds the list.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mivador.teward.R;
import mivador.teward.bean.CommLockInfo;
import mivador.teward.bean.LockListBean;
import mivador.teward.db.CommLockInfoManager;

import java.util.ArrayList;
import java.util.List;

public class LockListAdapter extends RecyclerView.Adapter {
    private List<LockListBean> mLockInfos = new ArrayList<>();
    private Context mContext;
    private PackageManager packageManager;
    private CommLockInfoManager mLockInfoManager;

    /**
     * View types: 0 for a group title, 2 for an app row. onCreateViewHolder treats any type other
     * than 0 as an app row.
     */
    public final static int TYPE_PULL_IMAGE = 0;
    public final static int TYPE_THREE_IMAGE = 2;

    public LockListAdapter(Context context) {
        mContext = context;
        packageManager = context.getPackageManager();
        mLockInfoManager = new CommLockInfoManager(mContext);
    }

    /**
     * Copies the elements, so later changes to the caller's list don't show until the next call;
     * the group objects themselves are shared.
     */
    public void setLockInfos(List<LockListBean> mLockInfos) {
        this.mLockInfos.clear();
        this.mLockInfos.addAll(mLockInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PULL_IMAGE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_title, parent, false);
            return new TitleViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list, parent, false);
            return new MainViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int postion) {
        // Each group takes one title row followed by one row per app
        int num = 0;
        // Example with groups of 2 and 1 apps: positions 0 and 3 are titles, and 1, 2 and 4 are
        // apps. Once a row matches, num is already past postion, so later iterations cannot match
        // again.
        for (int i = 0; i < mLockInfos.size(); i++) {
            // The cast holds only because getItemViewType returns the title type for this same
            // position.
            if (postion == num++) {
                ((TitleViewHolder) mHolder).title.setText(mLockInfos.get(i).getType());
            } else {
                List<CommLockInfo> team = mLockInfos.get(i).getLockInfos();
                for (int j = 0; j < team.size(); j++) {
                    if (postion == num++) {
                        final CommLockInfo addressListBean = team.get(j);
                        final MainViewHolder mainHolder = (MainViewHolder) mHolder;
                        initData(mainHolder.mAppName, mainHolder.mSwitchCompat, mainHolder.mAppIcon, addressListBean, mainHolder.is_system);
                        // This is a click listener, not a checked-change listener, so setChecked
                        // during binding never triggers a lock change. By the time onClick runs,
                        // the CheckBox has already toggled, so isChecked holds the new state.
                        mainHolder.mSwitchCompat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeItemLockStatus(mainHolder.mSwitchCompat, addressListBean, postion);
                            }
                        });
                    }
                }

            }
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mSwitchCompat;
        private ImageView mAppIcon;
        private TextView mAppName;
        private TextView is_system;

        public MainViewHolder(View itemView) {
            super(itemView);
            mAppIcon = itemView.findViewById(R.id.app_icon);
            mAppName = itemView.findViewById(R.id.app_name);
            mSwitchCompat = itemView.findViewById(R.id.switch_compat);
            is_system = itemView.findViewById(R.id.is_system);
        }
    }

    /**
     * The label and icon come from PackageManager using the entry's ApplicationInfo. System apps
     * get the system-app note, and all others get the key-app privacy note.
     */
    private void initData(TextView appName, CheckBox switchCompat, ImageView appIcon, CommLockInfo info, TextView is_system) {
        appName.setText(packageManager.getApplicationLabel(info.getAppInfo()));
        if (info.isSysApp()) {
            is_system.setText("系统应用");
        } else {
            is_system.setText("关键应用，防止隐私泄露");
        }
        switchCompat.setChecked(info.isLocked());
        ApplicationInfo appInfo = info.getAppInfo();
        appIcon.setImageDrawable(packageManager.getApplicationIcon(appInfo));
    }

    /**
     * Uses the same walk as onBindViewHolder. A position past the last row falls back to the
     * default type 0, which is the title type.
     */
    @Override
    public int getItemViewType(int position) {
        int num = 0;
        for (int i = 0; i < mLockInfos.size(); i++) {
            if (position == num++) {
                return TYPE_PULL_IMAGE;
            } else {
                List<CommLockInfo> team = mLockInfos.get(i).getLockInfos();
                for (int j = 0; j < team.size(); j++) {
                    if (position == num++) {
                        return TYPE_THREE_IMAGE;
                    }
                }

            }

        }
        return super.getItemViewType(position);
    }

    /**
     * Sets the model's flag and saves the lock or unlock for its package. notifyDataSetChanged
     * then rebinds every row from the updated models.
     */
    public void changeItemLockStatus(CheckBox mSwitchCompat, CommLockInfo info, int position) {
        if (mSwitchCompat.isChecked()) {
            info.setLocked(true);
            mLockInfoManager.lockCommApplication(info.getPackageName());
        } else {
            info.setLocked(false);
            mLockInfoManager.unlockCommApplication(info.getPackageName());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Starts from the group count, one title per group, then adds each group's app count;
        // groups of 2 and 1 apps give 2 + 2 + 1 = 5.
        int size = mLockInfos.size();
        for (int i = 0; i < mLockInfos.size(); i++) {
            size += mLockInfos.get(i).getLockInfos().size();
        }
        return size;
    }
}
