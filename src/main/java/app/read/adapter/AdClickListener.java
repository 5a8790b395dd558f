/*
 * Click handler that posts a ChapterInfo built with 3 on the default EventBus, but only while the
 * adapter's enabled flag is true. ReadPageAdapter attaches it to text pages.
 */
package app.read.adapter;

import android.view.View;

import app.bean.download.ChapterInfo;

import org.greenrobot.eventbus.EventBus;

 public class AdClickListener implements View.OnClickListener {
        public final ReadPageAdapter adapter;

        public AdClickListener(ReadPageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            if (ReadPageAdapter.isEnabled(adapter)) {
                EventBus.getDefault().post(new ChapterInfo(3));
            }
        }
    }
