/*
 * Serializable response holder extending BaseBean that wraps a list of DataEntity records, each
 * holding setName, id, bid, setType, fen and a list of users whose element type is left open.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DepartmentDataBean extends BaseBean implements Serializable
{

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class: creating one outside this class takes an enclosing bean, as in
     * bean.new DataEntity(), and each instance keeps a hidden reference to that bean.
     */
    public class DataEntity implements Serializable
    {
        private String setName;
        private int id;
        private String bid;
        private String setType;
        private String fen;
        /**
         * With List<?> any list can be stored, but elements read back only as Object and no
         * non-null element can be added through this type.
         */
        private List<?> users;

        public void setSetName(String setName) {
            this.setName = setName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setSetType(String setType) {
            this.setType = setType;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        public String getSetName() {
            return setName;
        }

        public int getId() {
            return id;
        }

        public String getBid() {
            return bid;
        }

        public String getSetType() {
            return setType;
        }

        public String getFen() {
            return fen;
        }

        public List<?> getUsers() {
            return users;
        }
    }
}
