/*
 * Describes the init call posted to ad/init. Params carries sid, SDK version and common
 * parameters. The reply's Data lists platform keys with their app ids and each position's main and
 * backup slots, which QqjAdManager turns into providers and items.
 */
package com.pelsavo.ad.api;

import java.util.HashMap;
import java.util.List;

/**
 * 初始化：取各广告平台的应用id和各广告位的代码位
 */
public class InitApi extends BaseApi<InitApi.Params, InitApi.Results> {

    @Override
    public String getPath() {
        return "ad/init";
    }

    @Override
    public Class<Results> getResultClass() {
        return Results.class;
    }

    public static class Params {
        public String sid;
        public String sdkVersion;
        public HashMap<String, String> baseParams;
    }

    public static class Results {
        public int code;
        public String msg;
        public Data data;
    }

    public static class Data {
        public List<Platform> adPlatformList;
        public List<Position> adPositionList;
    }

    public static class Platform {
        public String pl;
        public String id;
    }

    public static class Position {
        public String position;
        public String platform;
        public String code_id;
        /**
         * Copied onto the main item only when present; the backup item keeps its default.
         */
        public String mock_click;
        public String backup_platform;
        public String backup_code_id;
    }
}
