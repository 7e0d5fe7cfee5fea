// Replacement for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), which is not available: an item that
// gives the picker its own text; other items are shown by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
