/*
 * Builds ad request parameters from a shared singleton: init stores a sid and a copy of the base
 * params, and each build call layers per-request data over them in a fresh map.
 */
package ad.download;

import java.util.HashMap;

/**
 * 广告请求的公共参数：初始化时的 sid 和应用参数，加上每次请求的应用参数
 */
public class AdParamsBuilder {
    public static AdParamsBuilder instance;
    public String sid = "";
    public HashMap<String, String> initParams = new HashMap<>();

    public static AdParamsBuilder getInstance() {
        if (instance == null) {
            instance = new AdParamsBuilder();
        }
        return instance;
    }

    public void init(String sid, HashMap<String, String> params) {
        this.sid = sid == null ? "" : sid;
        if (params != null) {
            initParams = new HashMap<>(params);
        }
    }

    public HashMap<String, String> buildBaseParams(HashMap<String, String> appDataMap) {
        // Request data overwrites base keys, and sid is put last so it wins: base {a=1, sid=x}
        // plus request {a=2} yields {a=2, sid=<stored sid>}.
        HashMap<String, String> params = new HashMap<>(initParams);
        if (appDataMap != null) {
            params.putAll(appDataMap);
        }
        params.put("sid", sid);
        return params;
    }

    public HashMap<String, String> buildParams(HashMap<String, String> appDataMap) {
        HashMap<String, String> params = buildBaseParams(appDataMap);
        params.put("sdk_version", "0.2.0");
        return params;
    }
}
