// Replacement for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which is not available: a RecyclerView
// adapter over groups, each shown as an optional header row, its child rows and an optional footer row.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;
    /** child counts per group as of the last layout pass, so that removals can still be told their size */
    private int[] childCounts = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int groups = getGroupCount();
        childCounts = new int[groups];
        int count = 0;
        for (int g = 0; g < groups; g++) {
            childCounts[g] = getChildrenCount(g);
            count += groupSize(g, childCounts[g]);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? TYPE_HEADER : at[1] == childCounts[at[0]] ? TYPE_FOOTER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == childCounts[at[0]]) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1]);
        }
    }

    /**
     * Everything changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The children of a group have been added (call after the data says so).
     */
    public void notifyChildrenInserted(int groupPosition) {
        int start = firstChildPosition(groupPosition);
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }

    /**
     * The children of a group have gone (call after the data says so).
     */
    public void notifyChildrenRemoved(int groupPosition) {
        int start = firstChildPosition(groupPosition);
        int count = groupPosition < childCounts.length ? childCounts[groupPosition] : 0;
        if (count > 0) {
            notifyItemRangeRemoved(start, count);
        }
    }

    private int groupSize(int groupPosition, int children) {
        return (hasHeader(groupPosition) ? 1 : 0) + children + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition && g < childCounts.length; g++) {
            position += groupSize(g, childCounts[g]);
        }
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    /**
     * {group, child}: child -1 is the header, child == the group's child count is the footer.
     */
    private int[] locate(int position) {
        for (int g = 0; g < childCounts.length; g++) {
            int size = groupSize(g, childCounts[g]);
            if (position < size) {
                int child = position - (hasHeader(g) ? 1 : 0);
                return new int[]{g, child};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
