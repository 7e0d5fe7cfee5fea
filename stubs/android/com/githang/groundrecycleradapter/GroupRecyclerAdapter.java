// Replacement for group-recycler-adapter (com.githang.groundrecycleradapter), which is not available: a RecyclerView
// adapter over a list of groups, each shown as a group row followed by its child rows.
package com.githang.groundrecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final List<G> mGroups;
    private OnChildClickListener mOnChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        mGroups = groups == null ? new ArrayList<G>() : groups;
    }

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupIndex);

    protected abstract void onBindChildViewHolder(CVH holder, int groupIndex, int childIndex);

    protected abstract int getChildCount(G group);

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /**
     * Appends the groups. The list the adapter was built on is its own and is only redrawn, not appended to itself.
     */
    public void add(List<G> groups) {
        if (groups != mGroups) {
            mGroups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : mGroups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindGroupViewHolder((GVH) holder, at[0]);
            return;
        }
        onBindChildViewHolder((CVH) holder, at[0], at[1]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mOnChildClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    int[] now = locate(adapterPosition);
                    mOnChildClickListener.onChildClick(v, now[0], now[1]);
                }
            }
        });
    }

    /**
     * {group, child}; child -1 is the group row.
     */
    private int[] locate(int position) {
        for (int g = 0; g < mGroups.size(); g++) {
            int size = 1 + getChildCount(mGroups.get(g));
            if (position < size) {
                return new int[]{g, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
