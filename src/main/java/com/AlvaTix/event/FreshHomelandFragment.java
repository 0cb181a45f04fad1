package com.AlvaTix.event;

/**
 * @ClassName: FreshHomelandFragment
 * @Description: 刷新数据的类
 */

public class FreshHomelandFragment {
}
