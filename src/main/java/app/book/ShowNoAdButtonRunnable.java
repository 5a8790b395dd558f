/*
 * Shows the no-ad button only when the activity is present, its showtag is 1 and ads are enabled;
 * otherwise the view is left as it is.
 */
package app.book;

import android.view.View;

public class ShowNoAdButtonRunnable implements Runnable {

    public final NoAdButtonThread thread;

    public ShowNoAdButtonRunnable(NoAdButtonThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if(thread.activity!=null && thread.activity.showtag==1 && thread.activity.hasAdEnabled){
            if(thread.activity.noAdBtnView!=null){
                thread.activity.noAdBtnView.setVisibility(View.VISIBLE);
            }
        }
    }

}
