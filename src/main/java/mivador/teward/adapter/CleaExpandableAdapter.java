/*
 * Drives a grouped, collapsible list. Each ExpandableGroupEntity becomes a header row with its
 * label, its cache total in MB, an arrow and a check image, and its AppInfoEntity children follow
 * as rows while the group is expanded. The expanded state is kept on the group entity and read by
 * getChildrenCount, so expandGroup and collapseGroup only flip that flag and ask the base adapter
 * to refresh. Header check taps go to a listener, and child check taps toggle the child's checked
 * flag in place. notifyAdapter has to supply groups before any group is expanded or bound.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.keep.mvplibrary.entity.AppInfoEntity;

import mivador.teward.R;
import mivador.teward.bean.ExpandableGroupEntity;
import mivador.teward.util.FileUtils;

import java.util.List;

public class CleaExpandableAdapter extends GroupedRecyclerViewAdapter {
    private List<ExpandableGroupEntity> mGroups;
    private OnItemClickListener mOnItemClickListener;

    public CleaExpandableAdapter(Context context) {
        super(context);
    }

    /**
     * Appending calls addAll on the current list, so it needs a list from an earlier replacing
     * call. A replacing list is stored by reference.
     */
    public void notifyAdapter(List<ExpandableGroupEntity> mMyLiveList, boolean isLoadMore) {
        if (!isLoadMore)
            this.mGroups = mMyLiveList;
        else
            mGroups.addAll(mMyLiveList);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    //每组的子项数量
    @Override
    public int getChildrenCount(int groupPosition) {
        // Reporting zero children for a collapsed group is what hides its rows; the children list
        // itself is left untouched.
        if (!isExpand(groupPosition)) {
            //当这组不展开时 子项为0；
            return 0;
        }
        List<AppInfoEntity> children = mGroups.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;
    }

    //是否有头
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    //是否有尾
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    //头布局
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_expandable_header;
    }

    //尾布局
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    //子项布局
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    //头部的数据绑定
    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int groupPosition) {

        final ExpandableGroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_expandable_header, entity.getFooter());
        ImageView Spinner=holder.get(R.id.iv_state);
        ImageView checkBox=holder.get(R.id.check_box);
        TextView cache_numer_tv=holder.get(R.id.cache_numer_tv);
        cache_numer_tv.setText(FileUtils.byteToMB(entity.getCacheSizes()));
        // The arrow turns 90 degrees for an expanded group and back to 0 when it is collapsed,
        // matching the state that getChildrenCount reads.
        if (entity.isExpand()){
            Spinner.setRotation(90);
        }else {
            Spinner.setRotation(0);
        }

        if (entity.isSelect()) {
            checkBox.setImageResource(R.mipmap.ic_check);
        } else {
            checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
        // Only the group position and the holder are forwarded; any change of selection and any
        // redrawing are left to the listener. With no listener set, taps do nothing.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClickListener(groupPosition,holder);
                }
            }
        });
    }

    //尾部的数据绑定
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    //子布局的数据绑定
    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, int groupPosition, int childPosition) {

        final AppInfoEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        final ExpandableGroupEntity groupEntity = mGroups.get(groupPosition);

        holder.setText(R.id.tv_child, entity.getAppName());
        holder.setImageDrawable(R.id.app_icon, entity.getAppIcon());
        holder.setText(R.id.cache_numer_tv, FileUtils.byteToMB(entity.getCacheSize()));
        final ImageView isSelect = holder.get(R.id.check_box);

        // Every rebind resets the child's checked flag from the group's select flag, so a
        // per-child toggle lasts only until the row is bound again.
        if (groupEntity.isSelect()) {
            entity.setChecked(false);
            isSelect.setImageResource(R.mipmap.ic_check);
        } else {
            entity.setChecked(true);
            isSelect.setImageResource(R.mipmap.ic_uncheck);
        }

        // Each tap flips the child's checked flag and swaps the image. Neither the group's select
        // flag nor the header's cache total is updated here.
        isSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.isChecked()){
                    entity.setChecked(false);
                    isSelect.setImageResource(R.mipmap.ic_check);
                }else {
                    entity.setChecked(true);
                    isSelect.setImageResource(R.mipmap.ic_uncheck);
                }
            }
        });
    }

    //判断是否展开
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    //展开一个分组
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying, so getChildrenCount already returns the children's count
     * when the base adapter refreshes. With animate true only the group's children are reported as
     * inserted; with false the whole data set is refreshed.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);//位置改变  子项插入
        } else {
            notifyDataChanged();//位置不变但是数据改变
        }
    }

    //收起一个分组
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup: the flag is cleared first so that getChildrenCount returns 0, then
     * either the group's children are reported removed or everything is refreshed.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int groupPosition, com.donkingliang.groupedadapter.holder.BaseViewHolder mBaseViewHolder);
    }

}
