/*
 * Callback interface with a single onSelect method that receives the chosen value as a String.
 */
package com.AlvaTix.callback;

public interface SelectItemListner {

    void onSelect(String value);
}
