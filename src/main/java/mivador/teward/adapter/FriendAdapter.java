package mivador.teward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import mivador.teward.R;
import mivador.teward.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友列表的适配器
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.MyViewHolder> {

    private Context mContext;

    private List<FriendBean.InviteFriendsListBean> mBeans = new ArrayList<>();

    public FriendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list, and null gives zero items. Call on the main thread, since it notifies
     * the RecyclerView.
     */
    public void loadData(List<FriendBean.InviteFriendsListBean> mBeans) {
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FriendBean.InviteFriendsListBean bean = mBeans.get(position);
        // The avatar is circle-cropped, and default_img shows while loading and when loading
        // fails. Loading through mContext ties the request to that context's lifecycle.
        Glide.with(mContext).load(bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(holder.avatar);
        holder.name.setText(bean.getNickName());
        holder.time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView time;

        MyViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_friend_avatar);
            name = itemView.findViewById(R.id.item_friend_name);
            time = itemView.findViewById(R.id.item_friend_time);
        }
    }
}
