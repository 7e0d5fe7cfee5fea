package mivador.teward.util.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 图片九宫格的表格布局管理器
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
