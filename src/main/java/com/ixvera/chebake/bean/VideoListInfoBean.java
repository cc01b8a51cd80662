package com.ixvera.chebake.bean;

/**
 * Page of videos of the city, car, label, search and own lists.
 */
public class VideoListInfoBean extends VideoInfoBean {
}
