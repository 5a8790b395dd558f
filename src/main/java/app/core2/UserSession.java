package app.core2;

/**
 * 登录会话：与 UserManager 是同一份 "baseuserinfo" 存储
 */
public class UserSession extends UserManager {
}
