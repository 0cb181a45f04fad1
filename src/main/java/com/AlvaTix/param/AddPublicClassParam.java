/*
 * Request fields for a public class: course id, class name and id, teacher id, course date and
 * visiting teachers, set one by one.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 添加公开课参数
 */
public class AddPublicClassParam extends BaseParam {

    private int courseId;
    private String className;
    /**
     * Teacher and class ids are long while courseId is an int, so each setter takes its matching
     * type.
     */
    private long teacherId;
    private long classId;
    private long courseDate;
    /**
     * All visiting teachers share one String, not a list.
     */
    private String visitorTeachers;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setCourseDate(long courseDate) {
        this.courseDate = courseDate;
    }

    public void setVisitorTeachers(String visitorTeachers) {
        this.visitorTeachers = visitorTeachers;
    }
}
