package cn.ixvero.log;

import androidx.annotation.NonNull;

/**
 * Common contract for every log sink. Tag and message must not be null.
 */
public interface LogPrinter {

    /**
     * 输出/处理日志信息
     *
     * @param priority 日志等级
     * @param tag      标签
     * @param message  日志内容
     */
    void log(int priority,@NonNull String tag, @NonNull String message);
}
