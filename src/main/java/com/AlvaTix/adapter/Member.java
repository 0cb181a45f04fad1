/*
 * Holds a person's name and a memo line in final fields; MemberViewHolder displays it.
 */
package com.AlvaTix.adapter;

/**
 * 代表人员的bean
 */

public class Member {

    public final String name;
    public final String memo;

    public Member(String name, String memo) {
        this.name = name;
        this.memo = memo;
    }
}
