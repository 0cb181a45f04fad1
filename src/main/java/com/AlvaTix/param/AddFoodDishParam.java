/*
 * Holds a dish selection request, extending BaseParam. It carries a category id string, a date
 * value and a single category.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddFoodDishParam extends BaseParam {


    /**
     * categoryIds : 1,2,4,55,3
     * dates : 148131232
     */

    private String categoryIds;
    /**
     * An int, so it cannot hold a value above 2147483647.
     */
    private int dates;
    /**
     * A single int kept beside categoryIds. No code keeps the two consistent.
     */
    private int category;

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public int getDates() {
        return dates;
    }

    public void setDates(int dates) {
        this.dates = dates;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
