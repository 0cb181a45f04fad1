/*
 * Serializable base for adapter items; getClazz returns the runtime class.
 */
package cn.dalvenor.bean;

import java.io.Serializable;

public class BaseType implements Serializable{

    public Class getClazz() {
        return getClass();
    }
}
