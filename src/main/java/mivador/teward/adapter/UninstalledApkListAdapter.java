/*
 * Shows AppInfoEntity rows with icon, name, size, version and a check icon. It also offers size
 * totals and a toggle that checks or unchecks every row. notifyAdapter rebuilds the list from the
 * caller's data, keeping only entries whose getInstalled() returns 1, and the size methods and the
 * toggle all read that filtered list. Taps pass the row position and the live list to the
 * listener, which must be set before any row is tapped.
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

public class UninstalledApkListAdapter extends RecyclerView.Adapter<UninstalledApkListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Assigned only in the constructor, this is always a list the adapter created, refilled in
     * place by notifyAdapter.
     */
    private List<AppInfoEntity> mMyLiveList;
    private Context context;

    public UninstalledApkListAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    public void notifyAdapter(List<AppInfoEntity> datas, boolean isAddMore) {
        // Clearing first makes each call a full replacement of the rows. datas must not be null.
        mMyLiveList.clear();

        for (int i = 0; i < datas.size(); i++) {
            // For example, entries whose getInstalled() values are 1, 0, 1 leave two rows, in
            // their original order.
            if (datas.get(i).getInstalled() == 1)
                mMyLiveList.add(datas.get(i));
        }
        notifyDataSetChanged();
    }

    public long getListSize() {
        // Sums getApkSize over every shown row, checked or not. With no rows the result is 0.
        long total = 0;
        for (int i = 0; i < mMyLiveList.size(); i++) {
            total += mMyLiveList.get(i).getApkSize();
        }
        return total;
    }

    /**
     * Unchecks every item when all are checked, otherwise checks them all; the passed icon shows
     * that state. With an empty list it is left unchanged.
     */
    public void getAllCheck(ImageView checkBox) {
        // Starts true so one unchecked row is enough to make it false.
        boolean allChecked = true;
        for (int i = 0; i < mMyLiveList.size(); i++) {
            allChecked = allChecked && mMyLiveList.get(i).isChecked();
        }
        // For example, three rows with two checked give allChecked false, so all three become
        // checked and the icon shows ic_check. A second call then unchecks all three.
        for (int i = 0; i < mMyLiveList.size(); i++) {
            if (allChecked) {
                mMyLiveList.get(i).setChecked(false);
                checkBox.setImageResource(R.mipmap.ic_uncheck);
            } else {
                checkBox.setImageResource(R.mipmap.ic_check);
                mMyLiveList.get(i).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    public long getCheckSize() {
        long total = 0;
        // For example, rows of sizes 100, 200 and 300 with the first and last checked give 400.
        for (int i = 0; i < mMyLiveList.size(); i++) {
            if (mMyLiveList.get(i).isChecked()) {
                total += mMyLiveList.get(i).getApkSize();
            }
        }
        return total;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AppInfoEntity bean = mMyLiveList.get(position);
        holder.app_icon.setImageDrawable(bean.getAppIcon());
        holder.tv_child.setText(bean.getAppName());
        holder.cache_numer_tv.setText(FileUtils.byteToMB(bean.getApkSize()));
        // Concatenating with "" turns a null version name into the text "null". The field named
        // firstInstallTime shows the version name.
        holder.firstInstallTime.setText("" + bean.getVersionName());
        // Both branches set the icon so a recycled holder shows this row's state.
        if (bean.isChecked()) {
            holder.mCheckBox.setImageResource(R.mipmap.ic_check);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time. The listener gets the adapter's own list, so flags
                // it changes there and a later refresh alter what the rows show and what
                // getCheckSize sums.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AppInfoEntity> list);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.firstInstallTime)
        TextView firstInstallTime;

        @BindView(R.id.check_box)
        ImageView mCheckBox;

        @BindView(R.id.tv_child)
        TextView tv_child;

        @BindView(R.id.app_icon)
        ImageView app_icon;

        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
