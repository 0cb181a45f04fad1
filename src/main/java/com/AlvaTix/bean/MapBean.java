/*
 * Wraps a position reply: data holds a position as lat and lng strings and an ordered list of
 * StationsBean entries, each a name, an int status and three boolean flags. No class here computes
 * anything. Parsing the coordinates and choosing how to draw each station are left to callers.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 班车位置和站点
 */
public class MapBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * lat and lng are Strings, so a caller must parse them; for example,
         * Double.parseDouble("31.2") gives 31.2, while a null or non-numeric value throws instead.
         */
        private String lat;
        private String lng;
        private List<StationsBean> stations;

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

        public List<StationsBean> getStations() {
            return stations;
        }

        public void setStations(List<StationsBean> stations) {
            this.stations = stations;
        }

        public static class StationsBean {

            private String stationName;
            /**
             * status is a raw int accepted without checks.
             */
            private int status;
            /**
             * top, hasLeft and hasRight default to false until set; their getters are isTop,
             * isHasLeft and isHasRight.
             */
            private boolean top;
            private boolean hasLeft;
            private boolean hasRight;

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isTop() {
                return top;
            }

            public void setTop(boolean top) {
                this.top = top;
            }

            public boolean isHasLeft() {
                return hasLeft;
            }

            public void setHasLeft(boolean hasLeft) {
                this.hasLeft = hasLeft;
            }

            public boolean isHasRight() {
                return hasRight;
            }

            public void setHasRight(boolean hasRight) {
                this.hasRight = hasRight;
            }
        }
    }
}
