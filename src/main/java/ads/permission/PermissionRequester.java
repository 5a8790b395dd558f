/*
 * One query: whether a named permission is currently granted.
 */
package ads.permission;

/**
 * 下载前的权限检查
 */
public interface PermissionRequester {
    boolean hasPermission(String permission);
}
