/*
 * Holds a family talk record for a request, extending BaseParam. Every field is a String, so each
 * id or code travels as text.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddFamliyChatParam extends BaseParam {


    /**
     * assignId : 2
     * babyId : 9
     * familyId : 
     * issue : 7
     * issueType : 2
     * satisfied : 3
     */

    private String assignId;
    /**
     * A String here, while other classes in this package hold babyId as an int. Moving the value
     * between them needs Integer.parseInt or String.valueOf. Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text.
     */
    private String babyId;
    /**
     * The sample shows it empty. An empty String and null are distinct values here.
     */
    private String familyId;
    private String issue;
    private String issueType;
    /**
     * Stored as text with no range or format check.
     */
    private String satisfied;


    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }
}
