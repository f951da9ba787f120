package com.ts.warpcore.permission;

/**
 * 插件权限节点常量类。
 * 用于统一管理所有权限节点名称。
 */
public class PermissionNode {

    /** 插件基础权限前缀 */
    public static final String BASE = "warpcore";

    // ===== 插件常用权限节点 =====

    /** 允许使用传送点 */
    public static final String WARP_USE = BASE + ".warp.use";

    /** 允许创建传送点 */
    public static final String WARP_CREATE = BASE + ".warp.create";

    /** 允许删除传送点 */
    public static final String WARP_DELETE = BASE + ".warp.delete";

    /** 管理员权限，拥有所有传送点操作能力 */
    public static final String WARP_ADMIN = BASE + ".warp.admin";

    /** 允许跳过传送冷却限制 */
    public static final String COOLDOWN_BYPASS = BASE + ".cooldown.bypass";

    // 禁止实例化
    private PermissionNode() {}
}
