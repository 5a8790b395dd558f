// Stand-in for Pangle's TTAdDislike (com.bytedance.sdk.openadsdk): the answer of the ad's close ("dislike") control.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
