/*
 * Holds a user's profile fields, treats two users as equal by userName, and sorts them by one head
 * character. The seven-argument constructor computes headLetter from the name; the no-argument
 * constructor and setUserName leave it unchanged, so setHeadLetter must follow any name change for
 * sorting to stay in step with the name.
 */
package com.AlvaTix.bean;

import android.support.annotation.NonNull;

import com.AlvaTix.utils.StringUtils;

public class User implements Comparable {
    private String img;
    private int sex;
    private String userName;
    private int age;
    private char headLetter;
    private String status;
    private String special;
    private long id;

    public User() {
    }

    public User(String img, int sex, String userName, int age, String status, String special, long id) {
        this.img = img;
        this.sex = sex;
        this.userName = userName;
        this.age = age;
        this.status = status;
        this.special = special;
        this.id = id;
        // Takes the first character of whatever StringUtils.getHeadChar returns for the name; that
        // string must be non-empty or charAt(0) throws StringIndexOutOfBoundsException.
        headLetter = StringUtils.getHeadChar(userName).charAt(0);
    }

    public long getId() {
        return id;
    }

    /**
     * Accepts an int and widens it into the long id, so ids beyond the int range can only be set
     * through the constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeadLetter(char headLetter) {
        this.headLetter = headLetter;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getImg() {
        return img;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public int getAge() {
        return age;
    }

    public char getHeadLetter() {
        return headLetter;
    }

    public String getStatus() {
        return status;
    }

    public String getSpecial() {
        return special;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on userName alone, consistent with hashCode; two users with the same
        // name but different ids or ages are equal.
        if (o != null && getClass() == o.getClass()) {
            if (this == o) return true;

            User user = (User) o;

            return getUserName().equals(user.getUserName());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return userName != null ? userName.hashCode() : 0;
    }

    /** Orders by head letter, with '#' sorted after all letters. */
    @Override
    public int compareTo(@NonNull Object another) {
        if (another instanceof User) {
            User anotherUser = (User) another;
            // Example: head letters 'A' and 'C' give -1, 'C' and 'A' give 1, 'B' and 'B' give 0
            // even for different names; letters compare by char code, so 'a' sorts after 'Z'.
            if (this.getHeadLetter() == '#') {
                if (anotherUser.getHeadLetter() == '#') {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (anotherUser.getHeadLetter() == '#') {
                    return -1;
                } else if (anotherUser.getHeadLetter() > this.getHeadLetter()) {
                    return -1;
                } else if (anotherUser.getHeadLetter() == this.getHeadLetter()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        } else {
            // Any argument that is not a User, including null, ends here and throws
            // ClassCastException.
            throw new ClassCastException();
        }

    }
}
