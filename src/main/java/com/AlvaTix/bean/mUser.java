package com.AlvaTix.bean;

import java.io.Serializable;

/**
 * 点赞用户，随 FavortItem 一起序列化
 */
public class mUser implements Serializable {
}
