package com.ts.warpcore.util;

/**
 * 时间格式化工具类。
 * 提供将秒数转换为可读时间字符串的方法。
 */
public class TimeUtil {

    /**
     * 将秒数格式化为人类可读的时间字符串。
     * <p>
     * 示例：
     * <ul>
     *   <li>15 秒 → "15s"</li>
     *   <li>90 秒 → "1m 30s"</li>
     *   <li>120 秒 → "2m"</li>
     * </ul>
     * </p>
     *
     * @param seconds 时间总秒数
     * @return 格式化后的时间字符串
     */
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            return seconds + "s"; // 只显示秒
        }

        // For example, 90 gives "1m 30s" and 3600 gives "60m". There is no hour unit.
        long minutes = seconds / 60;  // 分钟数
        long remaining = seconds % 60; // 剩余秒数

        if (remaining == 0) {
            return minutes + "m"; // 只显示分钟
        } else {
            return minutes + "m " + remaining + "s"; // 显示分钟和秒
        }
    }
}
