/*
 * Posts an IndexMapHolder(0) event on the default EventBus when the empty-shelf area is tapped,
 * which is the same event BookClickListener sends for the add-book cell.
 */
package app.shelf.adapter;

import android.view.View;

import app.events.IndexMapHolder;

import org.greenrobot.eventbus.EventBus;

public class EmptyClickListener implements View.OnClickListener {
    public final EmptyShelfAdapter adapter;

    public EmptyClickListener(EmptyShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new IndexMapHolder(0));
    }
}
