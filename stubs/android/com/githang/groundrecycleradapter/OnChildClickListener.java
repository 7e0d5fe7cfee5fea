// Replacement for group-recycler-adapter (com.githang.groundrecycleradapter), which is not available: a tap on a child row.
package com.githang.groundrecycleradapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View view, int groupIndex, int childIndex);
}
