/*
 * Shows installed-app entries in a RecyclerView, one row each with an icon, the name, the size in
 * MB, the install date and a check image. The caller loads data through notifyAdapter, reads
 * selection totals through getListSize and getCheckSize, and receives row taps through a listener
 * that has to be set before any row is tapped. The checked state lives in the AppInfoEntity
 * objects themselves, so this adapter only reads it and leaves changes to the listener.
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
import mivador.teward.util.DateUtil;
import mivador.teward.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class AppManagerAdapter extends RecyclerView.Adapter<AppManagerAdapter.ViewHolder> {
    private List<AppInfoEntity> mMyLiveList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public AppManagerAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * When isLoadMore is false the caller's list replaces the current one and is kept by
     * reference, so later appends write into that same list. When it is true the new items are
     * appended. Either way every row is redrawn.
     */
    public void notifyAdapter(List<AppInfoEntity> list, boolean isLoadMore) {
        if (!isLoadMore)
            mMyLiveList = list;
        else
            mMyLiveList.addAll(list);
        notifyDataSetChanged();
    }

    //获取选中List size
    public int getListSize(){
        int index=0;
        for (int i=0;i<mMyLiveList.size();i++){
            if (mMyLiveList.get(i).isChecked()){
                index=index+1;
            }
        }
        return index;
    }

    //获取选中项的总大小
    public long getCheckSize(){
        long index=0;
        for (int i=0;i<mMyLiveList.size();i++){
            if (mMyLiveList.get(i).isChecked()){
                index=index+mMyLiveList.get(i).getCodeSize();
            }
        }
        return index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        AppInfoEntity entity = mMyLiveList.get(position);
        holder.app_icon.setImageDrawable(entity.getAppIcon());
        holder.tv_child.setText(entity.getAppName());
        holder.cache_numer_tv.setText(FileUtils.byteToMB(entity.getCodeSize()));
        // The install time is formatted as a year-month-day date followed by the word for
        // "installed".
        holder.firstInstallTime.setText(DateUtil.getDateToString(entity.getInstallTime(),"yyyy-MM-dd")+"安装");

        if (entity.isChecked()) {
            holder.mCheckBox.setImageResource(R.mipmap.ic_check);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
        }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // getAdapterPosition is read at click time instead of using the bound position, so
              // the index stays right after rows move. The listener gets the whole list and
              // decides what to change.
              mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList);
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
        @BindView(R.id.firstInstallTime)
        TextView firstInstallTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClickListener(int adapterPosition, List<AppInfoEntity> mList);
    }
}
