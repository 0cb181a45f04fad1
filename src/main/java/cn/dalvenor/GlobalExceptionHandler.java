/*
 * Prints each uncaught exception with its thread, then ends the process through
 * BaseApplication.onTerminate.
 */
package cn.dalvenor;

import cn.dalvenor.util.ExceptionUtils;

public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        ExceptionUtils.printStackTrace(thread, e);
        BaseApplication.getInstance().onTerminate();
    }

}
