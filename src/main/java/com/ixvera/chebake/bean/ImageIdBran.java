package com.ixvera.chebake.bean;

/**
 * An uploaded picture as the picture registration (PICTURE_ID) answers it.
 */
public class ImageIdBran extends ImageBean {
}
