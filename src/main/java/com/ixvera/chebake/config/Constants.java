package com.ixvera.chebake.config;

/**
 * Intent extras of the enlarged photo screen: the photo URLs and the index to show first.
 */
public class Constants {

    public static final String EXTRA_ENLARGE_PHOTO = "extra_enlarge_photo";
    /**
     * Must be an index into the list passed under EXTRA_ENLARGE_PHOTO.
     */
    public static final String EXTRA_ENLARGE_INDEX = "extra_enlarge_index";
}
