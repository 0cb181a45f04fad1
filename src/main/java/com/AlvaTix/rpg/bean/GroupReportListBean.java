/*
 * Response holder extending BaseBean that wraps a list of DataEntity rows, each carrying a name, a
 * long createTime and five String values, averFen, averNum, sumFen, sumNum and hasClick; no values
 * are computed here.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class GroupReportListBean extends BaseBean
{
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so rows created outside this class need an enclosing bean instance,
     * as in bean.new DataEntity().
     */
    public class DataEntity
    {
        /**
         * averFen, averNum, sumFen and sumNum are set independently; nothing here computes one
         * from another or checks that they agree.
         */
        private String averFen;
        private String averNum;
        /**
         * createTime is the only primitive in the row, so an absent value reads as 0 rather than
         * null, unlike the String fields.
         */
        private long createTime;
        private String hasClick;
        private String name;
        private String sumFen;
        private String sumNum;

        public void setAverFen(String averFen) {
            this.averFen = averFen;
        }

        public void setSumFen(String sumFen) {
            this.sumFen = sumFen;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setAverNum(String averNum) {
            this.averNum = averNum;
        }

        public void setHasClick(String hasClick) {
            this.hasClick = hasClick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSumNum(String sumNum) {
            this.sumNum = sumNum;
        }

        public String getAverFen() {
            return averFen;
        }

        public String getSumFen() {
            return sumFen;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAverNum() {
            return averNum;
        }

        public String getHasClick() {
            return hasClick;
        }

        public String getName() {
            return name;
        }

        public String getSumNum() {
            return sumNum;
        }
    }
}
