/*
 * Click handler that behaves like AdClickListener: while the adapter is enabled, it posts a
 * ChapterInfo built with 3 on the default EventBus. ReadPageAdapter sets it on ad containers.
 */
package app.read.adapter;

import android.view.View;

import app.bean.download.ChapterInfo;

import org.greenrobot.eventbus.EventBus;

 public class RecommendClickListener implements View.OnClickListener {
          public final ReadPageAdapter adapter;

        public RecommendClickListener(ReadPageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            if (ReadPageAdapter.isEnabled(adapter)) {
                EventBus.getDefault().post(new ChapterInfo(3));
            }
        }

    }
