/* Stand-in for the PictureSelector library (com.luck.picture.lib; no served version matches): a chosen media item. */
package com.luck.picture.lib.entity;

/**
 * A media file chosen from the device; the code only keeps lists of them.
 */
public class LocalMedia {
}
