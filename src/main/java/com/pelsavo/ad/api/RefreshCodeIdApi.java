/*
 * Reports one slot's result and reads back the slot to use next. Params identifies the position,
 * slot id, platform, status and backup flag. Data carries a platform, id and status in reply.
 */
package com.pelsavo.ad.api;

import com.pelsavo.novel.http.HttpContents;

import java.util.HashMap;

/**
 * 上报代码位的展示(1)或失败(0)，服务端回复该广告位下一个代码位
 */
public class RefreshCodeIdApi extends BaseApi<RefreshCodeIdApi.Params, RefreshCodeIdApi.Results> {

    @Override
    public String getPath() {
        return HttpContents.REFRESH_AD_URL;
    }

    @Override
    public Class<Results> getResultClass() {
        return Results.class;
    }

    public static class Params {
        public String adIndex;
        public String adId;
        public String adPlatform;
        public int status;
        /**
         * An int rather than a boolean, so it is sent as a number form field.
         */
        public int isBackup;
        public String sdkVersion;
        public HashMap<String, String> baseParams;
    }

    public static class Results {
        public int code;
        public String msg;
        public Data data;
    }

    public static class Data {
        public String adPlatform;
        public String adId;
        public int status;
    }
}
