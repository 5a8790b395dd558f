/*
 * Carries start-up settings as public fields, mostly int switches plus string URLs and
 * identifiers, with a getter and a setter for every field. Gson's @SerializedName maps the JSON
 * key ck_sw onto ckSw. Under Gson's default naming, every other field reads the key spelled like
 * its own name, so renaming a field changes which key fills it.
 */
package com.pelsavo.novel.bean.login;

import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder with no logic; its implicit no-argument constructor lets Gson create it
 * and run the ckSw initializer before it fills in fields.
 */
public class StartDeviceBean {

    public String uid;//	用户uid

    /**
     * Like each int field here, this stays 0 when its key is absent from the parsed JSON, so an
     * absent key reads the same as an explicit 0.
     */
    public int xy_sw;//用户协议是否存在
    public String yszc_url;//隐私政策地址
    public String yhxy_url;//用户协议地址

    /**
     * Stored exactly as received; no method in this class appends anything to it.
     */
    public String share_url;//	成长界面分享链接，拼上用户邀请码

    public String dev;//	设备号，临时登陆的，退出软件token会销毁

    /**
     * No setter in this class checks ranges, so this switch and the others can hold any int that
     * is sent, not only 0 or 1.
     */
    public int dev_sw;	//设备开关，如果token过期，系统是否自动生成token临时登陆使用开关（游客登陆） 1是 0否
    public int favor_sw;//	是否有福利广告开关
    public int file_sw;
    public int gps_sw;//	是否申请定位权限
    public int pay_sw;//	支付开关，是否调用支付接口
    public int welf_sw;//	福利开关，是否调用福利接口
    public int ad_sw;//	广告主开关
    public int ad_read_down;//	阅读页面是否需要动态下载广告
    public int home;	//广告位开关，首页、阅读页是否显示广告
    public int log_level;	//应用级别 1、关闭日志，2、显示错误日志，3全日志
    public int backstage;	//是否后台静态下载数据
    public int rash;//	是否提交rash信息

    /*
     * 客服QQ
     */
    public String kfqq;

    /*
     * 客服QQ群
     */
    public String kfqqq;
    /*
     * 0不读取防沉迷 1读取防沉迷
     */
    @SerializedName("ck_sw")
    public int ckSw=0;
    /*
     * 1代表无兴趣动画展示
     */
    public int guess_up;//	无兴趣点击展示猜你喜欢弹框
    /*
     * 7天免广告
     */
    public int favor_tag;

    /*
     * 激活
     */
    public int reg_coin;

    /*
     * 分享
     */
    public int favor_coin;

    /**
     * Kept as a raw int; this class does no unit conversion on it.
     */
    public int ad_start_t;//唤醒启动时长参数

    /**
     * Returned exactly as parsed, with no normalising of scheme or trailing slash.
     */
    public String h5_base_url;//H5地址拼接使用的域名

    /**
     * Each getter and setter below only reads or writes the public field of the same name, so
     * direct field access and accessor calls always see the same value.
     */
    public int getAd_read_down() {
        return ad_read_down;
    }

    public int getAd_start_t() {
        return ad_start_t;
    }

    public int getAd_sw() {
        return ad_sw;
    }

    public int getBackstage() {
        return backstage;
    }

    /**
     * Exposes the field filled from the ck_sw key; this is the only field whose Java name differs
     * from its JSON key.
     */
    public int getCkSw() {
        return ckSw;
    }

    public String getDev() {
        return dev;
    }

    public int getDev_sw() {
        return dev_sw;
    }

    public int getFavor_coin() {
        return favor_coin;
    }

    public int getFavor_sw() {
        return favor_sw;
    }

    public int getFavor_tag() {
        return favor_tag;
    }

    public int getFile_sw() {
        return file_sw;
    }

    public int getGps_sw() {
        return gps_sw;
    }

    public int getGuess_up() {
        return guess_up;
    }

    public int getHome() {
        return home;
    }

    public String getKfqq() {
        return kfqq;
    }

    public String getKfqqq() {
        return kfqqq;
    }

    public int getLog_level() {
        return log_level;
    }

    public int getPay_sw() {
        return pay_sw;
    }

    public int getRash() {
        return rash;
    }

    public int getReg_coin() {
        return reg_coin;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUid() {
        return uid;
    }

    public int getWelf_sw() {
        return welf_sw;
    }

    public int getXy_sw() {
        return xy_sw;
    }

    public String getYhxy_url() {
        return yhxy_url;
    }

    public String getYszc_url() {
        return yszc_url;
    }

    public String getH5_base_url() {
        return h5_base_url;
    }

    public void setAd_read_down(int ad_read_down) {
        this.ad_read_down = ad_read_down;
    }

    public void setAd_start_t(int ad_start_t) {
        this.ad_start_t = ad_start_t;
    }

    public void setAd_sw(int ad_sw) {
        this.ad_sw = ad_sw;
    }

    public void setBackstage(int backstage) {
        this.backstage = backstage;
    }

    /**
     * The parameter keeps the JSON key's spelling but writes ckSw, the field that Gson fills from
     * ck_sw.
     */
    public void setCkSw(int ck_sw) {
        this.ckSw = ck_sw;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setDev_sw(int dev_sw) {
        this.dev_sw = dev_sw;
    }

    public void setFavor_coin(int favor_coin) {
        this.favor_coin = favor_coin;
    }

    public void setFavor_sw(int favor_sw) {
        this.favor_sw = favor_sw;
    }

    public void setFavor_tag(int favor_tag) {
        this.favor_tag = favor_tag;
    }

    public void setFile_sw(int file_sw) {
        this.file_sw = file_sw;
    }

    public void setGps_sw(int gps_sw) {
        this.gps_sw = gps_sw;
    }

    public void setGuess_up(int guess_up) {
        this.guess_up = guess_up;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public void setKfqq(String kfqq) {
        this.kfqq = kfqq;
    }

    public void setKfqqq(String kfqqq) {
        this.kfqqq = kfqqq;
    }

    public void setLog_level(int log_level) {
        this.log_level = log_level;
    }

    public void setPay_sw(int pay_sw) {
        this.pay_sw = pay_sw;
    }

    public void setRash(int rash) {
        this.rash = rash;
    }

    public void setReg_coin(int reg_coin) {
        this.reg_coin = reg_coin;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWelf_sw(int welf_sw) {
        this.welf_sw = welf_sw;
    }

    public void setXy_sw(int xy_sw) {
        this.xy_sw = xy_sw;
    }

    public void setYhxy_url(String yhxy_url) {
        this.yhxy_url = yhxy_url;
    }

    public void setYszc_url(String yszc_url) {
        this.yszc_url = yszc_url;
    }
    public void setH5_base_url(String h5_base_url) {
        this.h5_base_url = h5_base_url;
    }
}
