/*
 * Plain event with a numeric type and a string code; WXEntryActivity posts it on EventBus.
 */
package common.novel.app.events;

/**
 * 登录事件：type 2 微信授权返回 code，type 7 验证码登录完成
 */
public class LoginEvent {

    public int type;
    public String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
