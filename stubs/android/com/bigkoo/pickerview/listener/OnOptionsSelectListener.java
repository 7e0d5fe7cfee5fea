// Replacement for Android-PickerView (com.bigkoo.pickerview), which is not available: the picked positions, told on "确定".
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
