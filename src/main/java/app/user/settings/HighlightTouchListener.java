/*
 * Touch listener that gives a SafeAdapter row press feedback: it tints the view on press, sets it
 * back to white on release or cancel, and runs the given ClickListener on release. Colours are
 * loaded through the adapter's activity.
 */
package app.user.settings;

import android.view.MotionEvent;
import android.view.View;

import app.click.ClickListener;

import com.adnovel.jisu.R;

public class HighlightTouchListener implements View.OnTouchListener {
    public final SafeAdapter adapter;
    public final View view;
    public final ClickListener callback;

    public HighlightTouchListener(SafeAdapter adapter, View view, ClickListener callback) {
        this.adapter = adapter;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is compared directly, so pointer events from a second finger match no case and
        // change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(SafeAdapter.getActivity(adapter).getResources().getColor(R.color.goldbarcolor1));
                break;
            case MotionEvent.ACTION_UP:
                // The action runs on every ACTION_UP, even when the finger lifts outside the view,
                // and before the colour is reset.
                callback.onClick();
                view.setBackgroundColor(SafeAdapter.getActivity(adapter).getResources().getColor(R.color.ffffff));
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setBackgroundColor(SafeAdapter.getActivity(adapter).getResources().getColor(R.color.ffffff));
                break;
        }
        // Returning true consumes every event, so the view's own OnClickListener never fires and
        // this listener is the row's only click path.
        return true;
    }
}
