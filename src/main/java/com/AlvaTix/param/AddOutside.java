/*
 * A mutable set of fields for one request: the numeric ids bizId, id and sectorId, plus text for
 * business, company, contacts, phone, email, remark, job and sector name. Each field has one
 * getter and one setter that store or return the value as given, so null strings and zero ids pass
 * through unchanged. Anything else the object does comes from BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddOutside extends BaseParam{
    /**
     * The int ids start at 0 when their setter is never called, so 0 cannot be told apart from an
     * unset id.
     */
    private int bizId;
    private String business;
    private int id;
    private String company;
    private String contacts;
    private String phone;
    private String email;
    private String remark;
    private String jobName;
    /**
     * sectorId and sectorName are stored separately, and nothing keeps the id and the name in
     * agreement.
     */
    private int sectorId;
    private String sectorName;

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setSectorId(int sectorId) {
        this.sectorId = sectorId;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public String getJobName() {
        return jobName;
    }

    public int getSectorId() {
        return sectorId;
    }

    public String getBusiness() {
        return business;
    }

    public String getPhone() {
        return phone;
    }

    public int getBizId() {
        return bizId;
    }

    public String getCompany() {
        return company;
    }

    public String getRemark() {
        return remark;
    }

    public int getId() {
        return id;
    }

    public String getSectorName() {
        return sectorName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getEmail() {
        return email;
    }
}
