/*
 * Response holder extending BaseBean whose single DataEntity carries two lists, mapData and
 * tableData, of rows with the same four String fields times, perce, typeName and fen. The two row
 * types differ only in that MapDataEntity starts fen at "0" while TableDataEntity leaves it null,
 * so an untouched map row gives "0" from getFen and an untouched table row gives null.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ParkReportItem0Bean extends BaseBean
{
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity
    {
        private List<MapDataEntity> mapData;
        private List<TableDataEntity> tableData;

        public void setMapData(List<MapDataEntity> mapData) {
            this.mapData = mapData;
        }

        public void setTableData(List<TableDataEntity> tableData) {
            this.tableData = tableData;
        }

        public List<MapDataEntity> getMapData() {
            return mapData;
        }

        public List<TableDataEntity> getTableData() {
            return tableData;
        }
        /**
         * Inner class of the inner DataEntity, so a row needs a DataEntity, as in data.new
         * TableDataEntity(), which in turn needs the outer bean.
         */
        public class TableDataEntity
        {
            private String times;
            private String perce;
            private String typeName;
            /**
             * No initializer, so fen stays null until setFen is called, unlike the "0" start in
             * MapDataEntity.
             */
            private String fen;

            public void setTimes(String times) {
                this.times = times;
            }

            public void setPerce(String perce) {
                this.perce = perce;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getTimes() {
                return times;
            }

            public String getPerce() {
                return perce;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getFen() {
                return fen;
            }
        }
        public class MapDataEntity
        {
            private String times;
            private String perce;
            private String typeName;
            /**
             * The "0" default lasts only until setFen runs; setFen(null) replaces it with null, so
             * code that counts on a non-null fen from a map row depends on callers not passing
             * null.
             */
            private String fen = "0";

            public void setTimes(String times) {
                this.times = times;
            }

            public void setPerce(String perce) {
                this.perce = perce;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getTimes() {
                return times;
            }

            public String getPerce() {
                return perce;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getFen() {
                return fen;
            }
        }
    }
}
