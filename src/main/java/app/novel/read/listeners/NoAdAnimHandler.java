/*
 * Restarts the no-ad button's animator whenever any message arrives. NoAdAnimatorListener posts
 * one after each run ends, which forms a repeating loop.
 */
package app.novel.read.listeners;

import android.os.Handler;
import android.os.Message;

import com.pelsavo.novel.customview.book.read.NoAdBtnView;

public class NoAdAnimHandler extends Handler {

        private final NoAdBtnView noAdView;

        public NoAdAnimHandler(NoAdBtnView noAdView) {
            this.noAdView = noAdView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Nothing is started when the animator is null, so the loop stops there.
            if (noAdView.animator != null) {
                noAdView.animator.start();
            }
        }
    }
