/* Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served): dialog base type. */
package com.kongzue.dialog.util;

/**
 * Common type of the dialogs, handed to button listeners.
 */
public abstract class BaseDialog {
}
