/*
 * Describes one series entry: a display name, a numeric series_id and a first_letter.
 */
package com.ixvera.chebake.bean;

public class SeriesBean {
    /**
     * first_letter is a String rather than a char, so it may be null or longer than one character;
     * series_id reads 0 when never set.
     */
    private String first_letter;
    private String series;
    private int series_id;

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }
}
