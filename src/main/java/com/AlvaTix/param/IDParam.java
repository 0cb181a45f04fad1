/*
 * Holds boxed id and lecturerId values behind getters and setters that take and return int.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class IDParam extends BaseParam {

    private Integer id;
    private Integer lecturerId;

    public int getLecturerId() {
        // The Integer field is unboxed on return, so this throws NullPointerException until
        // setLecturerId has run; getId behaves the same way for id.
        return lecturerId;
    }

    public void setLecturerId(int lecturerId) {
        this.lecturerId = lecturerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
