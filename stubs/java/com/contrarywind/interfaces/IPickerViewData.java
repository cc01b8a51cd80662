/* Stand-in for the Android-PickerView wheel library (com.contrarywind, not served): item text contract. */
package com.contrarywind.interfaces;

/**
 * An option item that supplies its own display text to the pickers.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
