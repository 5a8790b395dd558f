/*
 * When the refresh text is tapped, posts the adapter's selected pager page, wrapped in a
 * TypeValueHolder, on the default EventBus; subscribers decide what to refresh.
 */
package app.booklist.adapter;

import android.view.View;

import app.events.TypeValueHolder;

import org.greenrobot.eventbus.EventBus;

public class HotRefreshClickListener implements View.OnClickListener {

    public final ClassTypeAdapter adapter;

    public HotRefreshClickListener(ClassTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new TypeValueHolder(ClassTypeAdapter.getPage(adapter)));
    }
}
