package cn.ixvero.log;

import java.util.List;

/**
 * 实现类负责解析 {@link LogLocation},并拼接合成字符串
 */
public interface LogFormat extends LogPrinter {
    /**
     * 添加一个 {@link LogLocation}
     *
     * @param locations 可传入多个
     */
    void addLocation(List<LogLocation> locations);

}
