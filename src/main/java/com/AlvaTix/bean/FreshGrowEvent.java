/*
 * An empty class; instances carry no data, only their type.
 */
package com.AlvaTix.bean;

public class FreshGrowEvent {
}
