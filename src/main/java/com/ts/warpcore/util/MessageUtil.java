package com.ts.warpcore.util;

import java.util.Map;

/**
 * 消息工具类。
 * 提供颜色代码转换和占位符替换的方法。
 */
public class MessageUtil {

    /**
     * 将文本中的 & 颜色代码转换为服务器使用的 § 颜色代码。
     * <p>
     * 示例："&aHello" → "§aHello"
     * </p>
     *
     * @param text 原始文本
     * @return 转换后的文本
     */
    public static String color(String text) {
        // (?i) lets "&A" work like "&a". Only 0-9, a-f, k-o, r and x are converted, so "&lHi &z"
        // gives "§lHi &z".
        return text.replaceAll("(?i)&([0-9a-fk-orx])", "§$1");
    }

    /**
     * 将文本中的 {key} 占位符替换为指定的值。
     *
     * @param text  原始文本
     * @param key   占位符名称（不含花括号）
     * @param value 替换后的值
     * @return 替换后的文本
     */
    public static String parsePlaceholders(String text, String key, String value) {
        return text.replace("{" + key + "}", value);
    }

    /**
     * 按映射逐个替换文本中的占位符。
     *
     * @param text         原始文本
     * @param placeholders 占位符名称 → 替换后的值
     * @return 替换后的文本
     */
    public static String parsePlaceholders(String text, Map<String, String> placeholders) {
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            // Entries are replaced one at a time in map order, so a value holding {other} may be
            // replaced by a later entry.
            text = parsePlaceholders(text, entry.getKey(), entry.getValue());
        }
        return text;
    }
}
