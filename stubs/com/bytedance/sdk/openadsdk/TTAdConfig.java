// Stand-in for Pangle's TTAdConfig (com.bytedance.sdk.openadsdk): the app id and options given to init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public boolean debug;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * Only appId and debug are kept in this stub; this and every other option setter below are
         * dropped, whereas Pangle's builder stores them in the config.
         */
        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
