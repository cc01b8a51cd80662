/*
 * Nests an album as year, then months, then pictures: each ImagesBean holds a year label and its
 * MonthsBean list, and each month holds its ImageBean entries. Year and month are plain text, so
 * ordering them needs parsing.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * One year of my photo album (PHOTO_LIST), split into months.
 */
public class ImagesBean {

    private String year;
    private List<MonthsBean> months;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthsBean> getMonths() {
        return months;
    }

    public void setMonths(List<MonthsBean> months) {
        this.months = months;
    }

    /**
     * The photos of one month.
     */
    public static class MonthsBean {

        private String month;
        /**
         * Reuses ImageBean, so each photo carries an int id and a URL.
         */
        private List<ImageBean> images;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }
    }
}
