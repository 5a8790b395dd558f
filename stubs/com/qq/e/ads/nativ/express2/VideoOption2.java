// Stand-in for GDT's VideoOption2 (com.qq.e.ads.nativ.express2): video options of a template ad request.
package com.qq.e.ads.nativ.express2;

public class VideoOption2 {
    public AutoPlayPolicy autoPlayPolicy = AutoPlayPolicy.WIFI;
    public boolean autoPlayMuted = true;

    public enum AutoPlayPolicy {
        WIFI(0), ALWAYS(1), NEVER(2);

        final int policy;

        AutoPlayPolicy(int policy) {
            this.policy = policy;
        }

        public int getPolicy() {
            return policy;
        }
    }

    public static class Builder {
        final VideoOption2 option = new VideoOption2();

        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        /**
         * Detail-page mute and both duration limits are dropped here, unlike GDT's builder, which
         * keeps them for the request.
         */
        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setMaxVideoDuration(int seconds) {
            return this;
        }

        public Builder setMinVideoDuration(int seconds) {
            return this;
        }

        public VideoOption2 build() {
            return option;
        }
    }
}
