/*
 * Adds nothing to BaseParam, so an instance carries only inherited state and behaviour.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class ApplyRepairParam extends BaseParam {
}
