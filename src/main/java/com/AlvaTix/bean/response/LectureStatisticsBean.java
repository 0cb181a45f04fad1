/*
 * Holds a three-level tree of mutable data: the outer bean wraps one DataEntity, which holds a
 * list of ListEntity groups, and each group pairs a gradeText with a list of Entity rows of
 * userName and lectureCount. Every level is a plain field with a getter and setter and no checks.
 * A reader walks data, then list, then each group's list, and must expect null at any level that
 * was never set.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 听课统计
 */
public class LectureStatisticsBean extends BaseBean {

    /**
     * Null until setData is called; getData returns it exactly as stored.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            private String gradeText;
            /**
             * Has the same name as the outer DataEntity field list but holds Entity rows, not
             * ListEntity groups.
             */
            private List<Entity> list;

            public String getGradeText() {
                return gradeText;
            }

            public void setGradeText(String gradeText) {
                this.gradeText = gradeText;
            }

            public List<Entity> getList() {
                return list;
            }

            public void setList(List<Entity> list) {
                this.list = list;
            }

            public static class Entity {

                /**
                 * An int, so it reads 0 when never set, which cannot be told apart from a real
                 * count of zero.
                 */
                private int lectureCount;
                private String userName;

                public int getLectureCount() {
                    return lectureCount;
                }

                public void setLectureCount(int lectureCount) {
                    this.lectureCount = lectureCount;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
