/*
 * Carries one categoryType that is fixed by the constructor and has no getter or setter.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CategorylistParam extends BaseParam {

    private int categoryType;

    public CategorylistParam(int categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public String toJson() {
        // Calls the inherited toJson and returns its result unchanged.
        return super.toJson();
    }
}
