/*
 * Response holder extending BaseBean that wraps a list of DataEntity rows, each carrying four
 * Strings, times, perce, typeName and fen; nothing here parses or checks them, so numeric text
 * stays text.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class DepartmentStatisticsBean extends BaseBean
{
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each row needs an enclosing DepartmentStatisticsBean to be
     * created and keeps a reference to it.
     */
    public class DataEntity
    {
        private String times;
        private String perce;
        private String typeName;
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
}
