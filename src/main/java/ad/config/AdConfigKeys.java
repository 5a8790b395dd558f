package ad.config;

/**
 *  第三方平台的应用标识
 */
public class AdConfigKeys {

    /**
     * 微信 AppId
     */
    public static String wxAppId = "YOUR_WX_APP_ID";

    /**
     * 微信 AppSecret
     */
    public static String wxAppSecret = "YOUR_WX_APP_SECRET";

    /**
     * QQ AppId
     */
    public static String qqAppId = "YOUR_QQ_APP_ID";

    /**
     * 友盟 AppKey
     */
    public static String umengAppKey = "YOUR_UMENG_APP_KEY";
}
