/*
 * Lists installed app packages with an icon, name, size in MB, version name and check mark, and
 * reports total and checked byte sizes. notifyAdapter filters rows in, and getAllCheck toggles
 * every check at once. A tap on a single row goes to an OnItemClickListener, which receives the
 * adapter's own list so it can change checked flags itself. getListSize and getCheckSize read that
 * same list, so they reflect the latest filter and check changes.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.keep.mvplibrary.entity.AppInfoEntity;

import mivador.teward.R;
import mivador.teward.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class InstalledApkListAdapter extends RecyclerView.Adapter<InstalledApkListAdapter.ViewHolder> {
    private List<AppInfoEntity> mMyLiveList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;


    public InstalledApkListAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * The list is cleared first, then only entries whose installed value is 0 or 2 are copied into
     * the adapter's own list. isMore therefore has no effect, and list must not be null.
     */
    public void notifyAdapter(List<AppInfoEntity> list, boolean isMore) {
        this.mMyLiveList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInstalled() == 0 || list.get(i).getInstalled() == 2)
                mMyLiveList.add(list.get(i));
        }
        notifyDataSetChanged();
    }


    /**
     * Adds up the apk size of every shown entry; an empty list gives 0.
     */
    public long getListSize() {
        long size = 0;
        for (int j = 0; j < mMyLiveList.size(); j++) {
            size += mMyLiveList.get(j).getApkSize();
        }
        return size;
    }

    /**
     * Unchecks every item when all are checked, otherwise checks them all, and shows that state on
     * checkAll; an empty list leaves it unchanged.
     */
    public void getAllCheck(ImageView checkAll) {
        // Example: checks of true, false, true make allChecked false, so all three become checked
        // and checkAll shows ic_check. A second call then finds them all checked and clears them.
        boolean allChecked = true;
        for (int j = 0; j < mMyLiveList.size(); j++) {
            allChecked = allChecked && mMyLiveList.get(j).isChecked();
        }
        for (int j = 0; j < mMyLiveList.size(); j++) {
            if (allChecked) {
                mMyLiveList.get(j).setChecked(false);
                checkAll.setImageResource(R.mipmap.ic_uncheck);
            } else {
                checkAll.setImageResource(R.mipmap.ic_check);
                mMyLiveList.get(j).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The same sum as getListSize, limited to checked entries.
     */
    public long getCheckSize() {
        long size = 0;
        for (int j = 0; j < mMyLiveList.size(); j++) {
            if (mMyLiveList.get(j).isChecked())
                size += mMyLiveList.get(j).getApkSize();
        }
        return size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        AppInfoEntity model = mMyLiveList.get(position);
        holder.app_icon.setImageDrawable(model.getAppIcon());
        holder.tv_child.setText(model.getAppName());
        holder.cache_numer_tv.setText(FileUtils.byteToMB(model.getApkSize()));
        // The version name goes into the firstInstallTime view. Because it is joined to an empty
        // string, a null name shows as the text "null".
        holder.firstInstallTime.setText("" + model.getVersionName());
        if (model.isChecked())
            holder.mCheckBox.setImageResource(R.mipmap.ic_check);
        else
            holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must be called before any row is tapped. The position is
                // read at tap time, so it follows later inserts and removals.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<AppInfoEntity> list);
    }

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
        TextView firstInstallTime;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
