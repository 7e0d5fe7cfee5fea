/*
 * Shows local media files as thumbnails with a selection mark, and for type 2 a duration label.
 * notifyAdapter replaces or extends the PictureBean list, and each bind loads the file through
 * Glide. A tap passes the current position and the whole list to the registered listener.
 * getLoacalBitmap is a separate static helper that decodes a file directly.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import mivador.teward.R;
import mivador.teward.bean.PictureBean;
import mivador.teward.util.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictueListAdapter extends RecyclerView.Adapter<PictueListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<PictureBean> mMyLiveList;
    private Context context;
    /**
     * Fixed at construction; only the value 2 changes binding, by filling the duration label.
     */
    private int type;


    public PictueListAdapter(Context context, int type) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
        this.type = type;

    }

    /**
     * isAdd false keeps a reference to the given list; isAdd true appends into the current list,
     * which after a replace is the caller's.
     */
    public void notifyAdapter(List<PictureBean> mMyLiveList, boolean isAdd) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pictur_layout, parent, false);
        return new PictueListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The path is wrapped as a file Uri so Glide reads it from local storage.
        Glide.with(context).load(Uri.fromFile(new File(mMyLiveList.get(position).getPath()))).into(holder.mRadioImg);
        // Both states set an icon so a reused holder shows this entry's state.
        if (mMyLiveList.get(position).isSelect()) {
            holder.mCheckBox.setImageResource(R.mipmap.ic_picture_check);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before a tap; the position is taken when clicked and
                // may be RecyclerView.NO_POSITION during removal.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });
        // For other types the duration label is never written, so its text stays whatever the
        // layout or an earlier bind left.
        if (type == 2) {
            holder.voice_time.setText(DateUtil.getTime(mMyLiveList.get(position).getDuration()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_img)
        ImageView mRadioImg;

        @BindView(R.id.check_box)
        ImageView mCheckBox;

        @BindView(R.id.voice_time)
        TextView voice_time;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position, List<PictureBean> mMyLiveList);
    }

    /**
     * Decodes a local file into a Bitmap; returns null when the file cannot be opened. The stream
     * is closed after decoding.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            // decodeStream also returns null when the bytes are not a decodable image, so a null
            // result does not mean the file was missing.
            return BitmapFactory.decodeStream(fis);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
