/*
 * Fetches the creative for a self-served slot by posting the ad id, platform and position, and
 * parses the reply's data into an SmAdInfoBean. The bean is Serializable so it can travel as an
 * Intent extra. SmRewardVideoActivity reads it under the key bean and takes its image, video url
 * and app details from it.
 */
package com.pelsavo.ad.api;

import com.pelsavo.novel.http.HttpContents;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 自有("my")广告的内容
 */
public class InnerAdContentApi extends BaseApi<InnerAdContentApi.Params, InnerAdContentApi.Results> {

    @Override
    public String getPath() {
        // A path constant from HttpContents, appended to AD_BASE_URL by BaseApi like every other
        // path.
        return HttpContents.AD_INFO_URL;
    }

    @Override
    public Class<Results> getResultClass() {
        return Results.class;
    }

    /**
     * Null fields are left out of the form, and baseParams is flattened into separate fields by
     * BaseApi.
     */
    public static class Params {
        public String ad_id;
        public String ad_platform;
        public String position;
        public String sdkVersion;
        public HashMap<String, String> baseParams;
    }

    public static class Results {
        public int code;
        public String msg;
        public SmAdInfoBean data;
    }

    /**
     * template 1-5 图文，6-8 视频；jump_type 1 书籍详情，2 浏览器，3 网页，4 下载应用
     */
    public static class SmAdInfoBean implements Serializable {
        public String adTitle;
        public String advertiserId;
        public String planId;
        public String contentId;
        public int template;
        public String ad_img;
        public String video_url;
        public String app_icon;
        public String app_name;
        public String ad_desc;
        public String ad_btn_name;
        public String jump_type;
        public String jump_url;
        public String packageName;
        public int close_time;

        public String getAdTitle() {
            return adTitle;
        }

        public int getTemplate() {
            return template;
        }

        public String getAd_img() {
            return ad_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getAd_desc() {
            return ad_desc;
        }

        public String getAd_btn_name() {
            return ad_btn_name;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
