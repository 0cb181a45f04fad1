/*
 * Request fields for adding a staff member: name, phone, class id, job ids and a nested Userbean
 * holding a gid. All but gid are fixed in the constructor.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;
import java.util.List;

/**
 * 添加人员参数
 */
public class AddPersonnelParam extends BaseParam {

    private String name;
    private String phone;
    private String classId;
    /**
     * The list passed in is stored as is, so later changes by the caller show up here.
     */
    private List<Integer> jobIds;
    private Userbean user;

    public AddPersonnelParam(String name, String phone, String classId, List<Integer> jobIds, Userbean user) {
        this.name = name;
        this.phone = phone;
        this.classId = classId;
        this.jobIds = jobIds;
        this.user = user;
    }

    /**
     * Its gid is set separately through setGid.
     */
    public static class Userbean {
        private String gid;

        public void setGid(String gid) {
            this.gid = gid;
        }
    }
}
