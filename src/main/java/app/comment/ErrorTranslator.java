/*
 * Turns an error message into a Chinese text for the user by searching it for error-code or
 * exception substrings. The first match wins, and any other message gets a generic "busy, retry
 * later" text.
 */
package app.comment;

public class ErrorTranslator {
    /**
     * A null message throws NullPointerException at the first contains call.
     */
    public static String translateError(String errorMessage) {
        if (errorMessage.contains("errorCode: 400")) {
            return "请求语法错误";
        } else if (errorMessage.contains("errorCode: 404")) {
            return "数据链接不存在";
        } else if (errorMessage.contains("errorCode: 401")) {
            return "访问被拒绝";
        } else if (errorMessage.contains("errorCode: 403.8")) {
            return "站点访问被拒绝";
        } else if (errorMessage.contains("errorCode: 403.9")) {
            return "用户数过多";
        } else if (errorMessage.contains("errorCode: 500.13")) {
            return "服务器繁忙";
        } else if (errorMessage.contains("errorCode: 500")) {
            return "服务器异常";
        } else if (errorMessage.contains("errorCode: 503")) {
            return "服务器未响应";
        } else if (errorMessage.contains("java.net.ConnectException")) {
            return "无法连接服务器，请检查网络或稍后重试";
        } else if (errorMessage.contains("java.net.UnknownHostException")) {
            return "无法连接服务器，请检查网络或稍后重试";
        } else {
            return "系统正忙，请稍后重试";
        }
    }
}
