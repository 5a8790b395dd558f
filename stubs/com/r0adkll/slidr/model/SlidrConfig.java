// Stand-in for Slidr's model.SlidrConfig and its Builder (com.r0adkll): how a slide-to-close Activity
// reacts to a drag and what it shows behind. Written for this app from its callers.
package com.r0adkll.slidr.model;

public class SlidrConfig {
    public final SlidrPosition position;
    public final float sensitivity, scrimStartAlpha, scrimEndAlpha, velocityThreshold, distanceThreshold, edgeSize;
    public final int scrimColor;
    public final boolean edge;

    SlidrConfig(Builder b) {
        position = b.position;
        sensitivity = b.sensitivity;
        scrimColor = b.scrimColor;
        scrimStartAlpha = b.scrimStartAlpha;
        scrimEndAlpha = b.scrimEndAlpha;
        velocityThreshold = b.velocityThreshold;
        distanceThreshold = b.distanceThreshold;
        edge = b.edge;
        edgeSize = b.edgeSize;
    }

    /**
     * Has no listener setter, unlike the library's builder, which takes one for slide callbacks.
     */
    public static class Builder {
        /**
         * Defaults to TOP here; the library's builder defaults to LEFT.
         */
        SlidrPosition position = SlidrPosition.TOP;
        float sensitivity = 1f, scrimStartAlpha = 0.8f, scrimEndAlpha = 0f, velocityThreshold = 2000f, distanceThreshold = 0.25f, edgeSize = 0.18f;
        int scrimColor = 0xff000000;
        boolean edge;

        public Builder position(SlidrPosition position) {
            this.position = position;
            return this;
        }

        public Builder sensitivity(float sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        public Builder scrimColor(int color) {
            scrimColor = color;
            return this;
        }

        public Builder scrimStartAlpha(float alpha) {
            scrimStartAlpha = alpha;
            return this;
        }

        public Builder scrimEndAlpha(float alpha) {
            scrimEndAlpha = alpha;
            return this;
        }

        public Builder velocityThreshold(float threshold) {
            velocityThreshold = threshold;
            return this;
        }

        public Builder distanceThreshold(float threshold) {
            distanceThreshold = threshold;
            return this;
        }

        public Builder edge(boolean edge) {
            this.edge = edge;
            return this;
        }

        public Builder edgeSize(float size) {
            edgeSize = size;
            return this;
        }

        public SlidrConfig build() {
            return new SlidrConfig(this);
        }
    }
}
