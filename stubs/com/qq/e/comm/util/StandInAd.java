// Stand-in helper of the GDT (Tencent Youlianghui, com.qq.e) stand-in: the plain placeholder an ad shows
// (a coloured box with a label) and the timed placeholder a video ad plays in a full-screen dialog.
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandInAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int VIDEO_SECONDS = 3;

    public static FrameLayout box(Context context, String label) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(214, 232, 255));
        box.setMinimumHeight(120);
        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        box.addView(tv, new FrameLayout.LayoutParams(-1, -1));
        return box;
    }

    public static TextView corner(FrameLayout box, String text, int gravity) {
        TextView tv = new TextView(box.getContext());
        tv.setText(text);
        tv.setPadding(16, 8, 16, 8);
        box.addView(tv, new FrameLayout.LayoutParams(-2, -2, gravity));
        return tv;
    }

    /** Runs r once, when the view first reaches a window (the SDK's exposure). */
    public static void onShown(View v, Runnable r) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                r.run();
            }

            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public interface VideoEvents {
        void shown();

        void clicked();

        void completed();

        void closed();
    }

    /** A video ad: a full-screen placeholder counting down VIDEO_SECONDS, then a close button. */
    public static void playVideo(Activity activity, String label, VideoEvents events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout box = box(activity, label);
        TextView count = corner(box, String.valueOf(VIDEO_SECONDS), Gravity.TOP | Gravity.START);
        TextView close = corner(box, "关闭", Gravity.TOP | Gravity.END);
        close.setVisibility(View.GONE);
        box.getChildAt(0).setOnClickListener(v -> events.clicked());
        close.setOnClickListener(v -> {
            dialog.dismiss();
            events.closed();
        });
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        events.shown();
        for (int i = 1; i <= VIDEO_SECONDS; i++) {
            int left = VIDEO_SECONDS - i;
            MAIN.postDelayed(() -> {
                count.setText(String.valueOf(left));
                if (left == 0) {
                    count.setVisibility(View.GONE);
                    close.setVisibility(View.VISIBLE);
                    events.completed();
                }
            }, i * 1000L);
        }
    }
}
