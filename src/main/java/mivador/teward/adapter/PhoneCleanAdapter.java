/*
 * Lists installed apps with their icon, name and cache size, plus a check mark for selection.
 * notifyAdapter replaces or extends the list, and each bind draws one entry. A tap hands the row's
 * position and the whole list to the registered OnItemClickListener; the adapter itself never
 * changes an entry's checked flag.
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

public class PhoneCleanAdapter extends RecyclerView.Adapter<PhoneCleanAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * After a replace this is the caller's list object, which the click callback receives back.
     */
    private List<AppInfoEntity> mMyLiveList;
    private Context context;

    public PhoneCleanAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    public void notifyAdapter(List<AppInfoEntity> mMyLiveList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child, parent, false);
        return new PhoneCleanAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AppInfoEntity bean = mMyLiveList.get(position);
        holder.app_icon.setImageDrawable(bean.getAppIcon());
        holder.tv_child.setText(bean.getAppName());
        // The raw cache size is turned into display text by FileUtils.byteToMB.
        holder.cache_numer_tv.setText(FileUtils.byteToMB(bean.getCacheSize()));
        // Both branches set an icon so a recycled holder never keeps the previous row's mark.
        if (bean.isChecked()) {
            holder.mCheckBox.setImageResource(R.mipmap.ic_check);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it follows moves after binding; it can be
                // RecyclerView.NO_POSITION while the row is being removed. setOnItemClickListener
                // must have been called before any tap.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mMyLiveList.size();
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

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the tapped index and the adapter's current list, not a copy.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AppInfoEntity> mMyLiveList);
    }

}
