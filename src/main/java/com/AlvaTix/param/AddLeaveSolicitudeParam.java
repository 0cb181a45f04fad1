/*
 * Holds a leave follow-up record for a request, extending BaseParam. It carries family and child
 * ids, a leave type, a trace code, disease and doctor notes, and a school time.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddLeaveSolicitudeParam extends BaseParam {


    /**
     * babyId : 4
     * leaveType : 1
     * doctorSolicitude : 3
     * trace : 2
     * disease : hahah
     */

    private int familyId;
    /**
     * Int id that stays 0 until set, the same as an explicit 0.
     */
    private int babyId;
    private int leaveType;
    private String doctorSolicitude;
    /**
     * Int code with no range check. The sample shows 2, but any int is stored.
     */
    private int trace;
    private String disease;
    /**
     * A long that is missing from the sample. It is 0 until setSchoolTime runs.
     */
    private long schoolTime;


    /**
     * familyId is also missing from the sample and defaults to 0 when never set.
     */
    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setTrace(int trace) {
        this.trace = trace;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setDoctorSolicitude(String doctorSolicitude) {
        this.doctorSolicitude = doctorSolicitude;
    }

    public void setSchoolTime(long schoolTime) {
        this.schoolTime = schoolTime;
    }

    public int getFamilyId() {
        return familyId;
    }

    public int getBabyId() {
        return babyId;
    }

    public int getTrace() {
        return trace;
    }

    public String getDisease() {
        return disease;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public String getDoctorSolicitude() {
        return doctorSolicitude;
    }

    public long getSchoolTime() {
        return schoolTime;
    }
}
