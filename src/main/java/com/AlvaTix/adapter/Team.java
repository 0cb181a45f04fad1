/*
 * Holds a group's title and its member list, both final and set once by the constructor.
 */
package com.AlvaTix.adapter;

import java.util.List;

/**
 * 代表分组（学期）的bean：标题及其成员
 */

public class Team {

    public final String title;
    public final List<Member> members;

    public Team(String title, List<Member> members) {
        this.title = title;
        // The caller's list is kept as passed, so later changes to it show here.
        this.members = members;
    }
}
