/*
 * Holds a comparison between two sides, named by heName and meName, with two lists of rows,
 * mapData and tableData. Each row pairs a name with a meFen string, a heFen string and an int
 * type. Callers read getData, then the two names, then iterate either list. The nested types are
 * non-static inner classes, so each row is bound to a DataEntity, which is in turn bound to a
 * UserPKBean.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class UserPKBean extends BaseBean {

    /**
     * Null until setData is called, and kept as the reference passed in.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Created as bean.new DataEntity(), since it needs an enclosing UserPKBean.
     */
    public class DataEntity {
        /**
         * heName and meName appear both here and on every row. The setters keep all of them
         * independent, so nothing forces a row's names to match these.
         */
        private String heName;
        private String meName;
        private List<MapDataEntity> mapData;
        private List<TableDataEntity> tableData;

        /**
         * Keeps the caller's list, not a copy, so later changes to that list show through
         * getMapData.
         */
        public void setMapData(List<MapDataEntity> mapData) {
            this.mapData = mapData;
        }

        public void setHeName(String heName) {
            this.heName = heName;
        }

        public void setMeName(String meName) {
            this.meName = meName;
        }

        /**
         * Same rule as setMapData: the stored list is the caller's own list.
         */
        public void setTableData(List<TableDataEntity> tableData) {
            this.tableData = tableData;
        }

        public List<MapDataEntity> getMapData() {
            return mapData;
        }

        public String getHeName() {
            return heName;
        }

        public String getMeName() {
            return meName;
        }

        public List<TableDataEntity> getTableData() {
            return tableData;
        }

        /**
         * MapDataEntity and TableDataEntity have the same six fields but are separate types. A row
         * cannot be moved between the two lists without copying it field by field.
         */
        public class MapDataEntity {
            private String heName;
            private String meName;
            private String name;
            /**
             * meFen and heFen are strings, so comparing them as text gives wrong orderings. For
             * example, "9".compareTo("10") is positive because '9' sorts after '1', so they must
             * be parsed before any numeric comparison.
             */
            private String meFen;
            private String heFen;
            /**
             * The only int field in the row, so it reads 0 when never set.
             */
            private int type;

            public void setHeName(String heName) {
                this.heName = heName;
            }

            public void setMeName(String meName) {
                this.meName = meName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMeFen(String meFen) {
                this.meFen = meFen;
            }

            public void setHeFen(String heFen) {
                this.heFen = heFen;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getHeName() {
                return heName;
            }

            public String getMeName() {
                return meName;
            }

            public String getName() {
                return name;
            }

            public String getMeFen() {
                return meFen;
            }

            public String getHeFen() {
                return heFen;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * The row type for tableData. It mirrors MapDataEntity and also needs an enclosing
         * DataEntity, as in data.new TableDataEntity().
         */
        public class TableDataEntity {
            private String heName;
            private String meName;
            private String name;
            /**
             * Strings like those in MapDataEntity, so the same parse-before-compare rule applies.
             */
            private String meFen;
            private String heFen;
            private int type;

            public void setHeName(String heName) {
                this.heName = heName;
            }

            public void setMeName(String meName) {
                this.meName = meName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMeFen(String meFen) {
                this.meFen = meFen;
            }

            public void setHeFen(String heFen) {
                this.heFen = heFen;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getHeName() {
                return heName;
            }

            public String getMeName() {
                return meName;
            }

            public String getName() {
                return name;
            }

            public String getMeFen() {
                return meFen;
            }

            public String getHeFen() {
                return heFen;
            }

            public int getType() {
                return type;
            }
        }
    }
}
