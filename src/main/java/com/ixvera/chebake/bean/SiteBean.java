/*
 * Models a three-level region tree. A SiteBean province holds CityBeanX cities in its city list,
 * and each city holds CityBean areas in a list that is also named city. A caller walks province,
 * then city, then area to pick a place, and every list is null until binding fills it.
 */
package com.ixvera.chebake.bean;

import java.util.List;

/**
 * A province of the site tree (SITE_LIST), with its cities and their areas.
 */
public class SiteBean {

    /**
     * The same field name is used at two levels: here city holds cities, and inside CityBeanX it
     * holds areas.
     */
    private List<CityBeanX> city;
    private String id;
    private String name;

    public List<CityBeanX> getCity() {
        return city;
    }

    public void setCity(List<CityBeanX> city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A city; lat and lng are its centre.
     */
    public static class CityBeanX {

        private List<CityBean> city;
        /**
         * Id types differ by level: provinces and areas use String ids and cities an int, so
         * comparing ids across levels needs a conversion.
         */
        private int id;
        /**
         * Coordinates are kept as text exactly as received, so any numeric use must parse them
         * first.
         */
        private String lat;
        private String lng;
        private String name;
        private String zip_code;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZip_code() {
            return zip_code;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        /**
         * An area of a city.
         */
        public static class CityBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
