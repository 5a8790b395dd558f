/*
 * Holds the HTTP endpoints as plain strings: a few absolute base hosts, many relative API paths,
 * and H5 page paths. Callers build a full address by string concatenation, as HttpCall.xutilsPost
 * does with USER_BASE_URL plus a path. getH5Url reads the H5 host from SystemInfoStore instead of
 * keeping it in a field. All fields are public, static and not final, so a value assigned anywhere
 * is seen by every later read.
 */
package com.pelsavo.novel.http;

import app.core2.SystemInfoStore;

/**
 * Every member is static, so values are read straight from the class and no instance state is
 * involved.
 */
public class HttpContents {

    public static String USER_BASE_URL = "http://user.bookservice.example/";// 用户信息
    public static String VIP_BASE_URL = "http://pay.bookservice.example/";// 会员支付
    public static String AD_BASE_URL = "http://ad.bookservice.example/";// 广告
    public static String DATA_BASE_URL = "http://data.bookservice.example/";

    /**
     * Replacing one of these hosts at runtime changes every URL built afterwards, because callers
     * such as HttpCall.xutilsPost read the field at request time.
     */
    public static String BASE_URL = "http://api.bookservice.example/";
    public static String WX_API_URL = "https://api.weixin.qq.com/";// 微信登录换取token
    /**
     * Unlike the app hosts above, which use plain http, this host and the WeChat API host use
     * https.
     */
    public static String RES_BASE_URL = "https://res.reader.example/";// 用户协议、隐私政策页面

    //H5页面域名地址
    public static String getH5Url() {
        // The host is fetched on each call, so a value changed in SystemInfoStore shows up on the
        // next call without touching this class.
        return SystemInfoStore.getInstance().getH5_base_url();
    }

    //-----------------------------------------------------------------------------------------------------

    //应用启动
    public static String START_DEVICE_URL = "app/load";

    /**
     * The muser/ paths carry no host; the base that the caller puts in front decides which server
     * receives the request.
     */
    public static String GUEST_REGISTER_URL = "muser/guestReg";
    public static String AUTH_LOGIN_URL = "muser/autoLogin";
    public static String LOGIN_URL = "muser/login";
    public static String LOGINOUT_URL = "muser/logout";
    public static String USER_INFO = "muser/info";
    public static String GUEST_LOGIN_URL = "muser/guestLogin";
    public static String GETCODE_URL = "muser/phoneCode";//手机验证码

    //会员-----------------------------------------------------------------------------------------------
    public static String GET_MY_VIP = "vip/getMyVip";

    /**
     * This block mixes the ad/, read/ and redbag/ prefixes, so grouping by comment block here does
     * not follow the server path prefix.
     */
    public static String GETCLOSETONGJI_URL = "ad/getCloseTj";//获取关闭广告的弹出框内容
    public static String GIVENO_ADTIME_URL = "ad/giveNoAdTime";//赠送免广时长
    public static String IS_COMMENT_SCORE_URL = "read/isComment";//是否评分弹窗
    public static String COMMENT_SCORE_URL = "read/comment";//评分结果
    public static String CHECK_NEW_PEPLE_URL = "redbag/getNewPeopleRedBag";//新人红包
    public static String GIVE_NEW_PEPLE_URL = "redbag/finish";//下发新人红包


    //app更新
    public static String CHECK_APP_UPDATA = "app/upgradeInfo";
    public static String UPDATA_CHECK_URL = "";

    //云配置
    public static String POPUP_CONFIG_URL = "popup/getPopupConfig";//弹窗条件控制字段接口
    /**
     * This path shares the popup/ prefix with POPUP_CONFIG_URL just above.
     */
    public static String POPUP_DEATIAL_URL = "popup/getPopDetail";//弹窗推文数据

    //首页相关
    public static String GET_CHANNEL_URL = "index/myFavor";//频道列表
    /**
     * Most home-page paths use the index/ prefix, but bookset/, app/ and read/ paths are listed in
     * the same block.
     */
    public static String HOME_JINGXUAN_URL = "index/boutiqueRcm";//精选
    public static String HOME_BOOKCLASSTYPE_URL = "bookset/list";//获取分类
    public static String HOME_BOOKCLASSLIST_URL = "bookset/listBook";//根据分类获取书籍列表
    public static String HOME_BANNER_URL = "app/banner";
    public static String PAOPAO_BANG_URL = "index/topListPp";//获取泡泡榜书籍列表
    public static String HEIMA_BANG_URL = "index/topListHm";//获取黑马榜书籍列表
    public static String TUIJIAN_BANG_URL = "index/topListTj";//获取推荐榜书籍列表
    public static String RESOU_BANG_URL = "index/topListRs";//获取热搜榜书籍列表
    public static String WANBEN_BANG_URL = "index/topListWb";//获取完本榜
    public static String HOME_CHANNEL_LIST_URL = "index/favorOption";//获取可选频道列表
    public static String SET_CHANNEL_URL = "index/favor";//上传频道列表的设置
    public static String GUSSLIKE_URL = "index/guessLike";//书籍猜你喜欢
    public static String AUTHOR_LIST_URL = "read/author";//获取作者列表
    /**
     * The chapter list and chapter content paths are a pair under read/, next to the read/author
     * path.
     */
    public static String CHAPTERDIR_URL = "read/chapterDir";//获取章节列表
    public static String CHAPTERCON_URL = "read/chapterCon";//获取章节内容

    /**
     * Both audiobook paths share the audio/ prefix.
     */
    public static String LISTEN_YINSELIST_URL = "audio/getVoicePeople";//听书音色列表
    public static String GETAUDIO_URL = "audio/getBookAudio";//听书链接
    public static String TOP_PINDAO_URL = "index/channel";//频道数据

    public static String GET_APP_STORE = "app/getAppStoreUrl";//获取上架应用商店链接
    public static String GET_CHECK_SIGN = "sign/checkSign";

    //读者相关
    public static String BOOK_SHELF_URL = "bookrack/list";//获取书架
    /**
     * The add, update and del shelf paths all sit under bookrack/, and so do the import-tip and
     * reward paths that follow.
     */
    public static String ADD_BOOK_SHELF_URL = "bookrack/add";//加入书架
    public static String UPDATA_BOOK_SHELF_URL = "bookrack/update";//刷新书架上的书籍
    public static String DEL_BOOK_SHELF_URL = "bookrack/del";//删除书籍
    public static String BOOKDEATIAL_URL = "read/intro";
    public static String BOOKDEATIAL_SEARCH_URL = "index/relatedSearch";//获取相关搜索
    public static String SCANBOOK_TIP_URL = "bookrack/importTip";//获取书架导入提示信息
    public static String REWARD_GOLD_URL = "bookrack/clickAdAward";//点击广告奖励用户金币

    /**
     * These event/ paths report user actions; EVENT_ERR_URL and DATA_EVENT_URL in the ad block use
     * the same event/ prefix.
     */
    public static String EVENT_CLICKBOOK_URL = "event/clickBook";//书籍点击事件
    public static String EVENT_SHOW_URL = "event/showBook";//书籍展现事件
    public static String EVENT_INPAGE_URL = "event/inPage";//页面停留事件
    public static String EVENT_FILPAGE_URL = "event/flipBook";//书籍翻页事件



    //阅读任务-----------------------------------------------------------------------------------------------
    public static String GET_READTASK_URL = "welfare/readTaskList";//获取阅读任务列表
    /**
     * Both reading-task paths here share the welfare/ prefix.
     */
    public static String POSTREADTASK_URL = "welfare/updateReadTime";//上传阅读时长
    public static String JING_BOOK_READTASK_URL = "welfare/finishTask";//领取阅读任务

    public static String REDBAG_OPEM_URL = "redbag/getInfo";//红包信息
    public static String REDBAG_CHECK_URL = "redbag/check";//红包校验
    public static String REDBAG_GIVE_URL = "redbag/give";//发放红包

    //广告-----------------------------------------------------------------------------------------------
    public static String GUANGGAOCONFIG_URL = "ad/conf";//广告获取配置
    /**
     * Paths in the ad block point to ad/, event/ and bookrack/ prefixes.
     */
    public static String AD_INFO_URL = "ad/getInAdContent";//获取广告配置信息
    public static String EVENT_ERR_URL = "event/err";//异常上传
    public static String REFRESH_AD_URL = "ad/refreshCodeId";//刷新广告代码位
    public static String REWARD_VIDEO_GOLD_URL = "bookrack/seeVideoAward";//奖励用户金币(奖励视频)
    public static String DATA_EVENT_URL = "event/log";//事件上报


    /**
     * These paths mix the read/, type/ and notice/ prefixes.
     */
    public static String CUIGENG_URL = "read/urgeUpdate";//催更接口
    public static String GET_TYPE_TAG = "type/typeTag";//获取用户标签
    public static String CLASS_TYPE_TAG_URL = "type/typeTagList";//根据标签获取分类下小说
    public static String GET_MY_NOTICE_URL = "notice/getMyNotice";//消息通知中心
    public static String GET_TUIJIAN_URL = "read/getTjBookInfo";//获取推荐书籍

    /**
     * Both coupon paths sit under vip/, like GET_MY_VIP.
     */
    public static String CHECK_COUPON = "vip/checkCoupon";//校验优惠券
    public static String GIVE_COUPON = "vip/giveCoupon";//派发优惠券

    /**
     * This name keeps lower camel case, unlike the upper-case fields around it, so code must refer
     * to it by exactly this spelling.
     */
    public static String getChapterMatchStr_URL = "read/getChapterMatchStr";//获取章节匹配词

    /**
     * Relative path under push/, concatenated onto a base like the others.
     */
    public static String SEND_REGISTER = "push/regId";//推送注册

//------------------------以下为H5 页面跳转-----------------------------------------------------------------------------------

    public static String H5_KEFU_URL = "/pages/personal/service?";//客服
    /**
     * H5 paths begin with "/" and end with "?", so query parameters can be appended directly:
     * H5_SEARCH_URL + "key=a" gives "/pages/search/index?key=a".
     */
    public static String H5_VIP_URL = "/pages/personal/members?";//会员
    public static String H5_CHOUJIANG_URL = "/pages/welfare/luckyDraw?";//抽奖
    public static String H5_SEARCH_URL = "/pages/search/index?";//搜索
    /**
     * This path sits under /pages/welfare/ together with H5_CHOUJIANG_URL and WELFARE_URL.
     */
    public static String H5_SHOUYI_URL = "/pages/welfare/myIncome?";
    public static String H5_AUTHENTICATION_URL = "/pages/login/authentication?";//实名认证
    public static String H5_BINDDINGMOBILE_URL = "/pages/login/bindingMobile?";//绑定手机
    /**
     * This name lacks the H5_ prefix but has the same "/pages/...?" shape as the H5 paths around
     * it.
     */
    public static String WELFARE_URL = "/pages/welfare/welfareApp?";//福利中心
    public static String H5_FEEDBACK_URL ="/pages/bookrack/feedback?";//反馈
    public static String H5_CANNCELACCOUNT_URL ="/pages/personal/cancelAccount?";//注销
    public static String H5_MEEAGE_URL = "/pages/personal/message?";//消息列表

}
