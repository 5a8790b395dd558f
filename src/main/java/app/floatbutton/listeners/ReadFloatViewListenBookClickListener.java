/*
 * Click listener that calls toggleMenu(true) on the reading activity and then opens
 * ListenBookActivity for the book held by the float view.
 */
package app.floatbutton.listeners;

import android.content.Context;
import android.view.View;

import com.pelsavo.novel.customview.floatbutton.ReadFloatView;
import com.pelsavo.novel.ui.book.ListenBookActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

public class ReadFloatViewListenBookClickListener implements View.OnClickListener
{
    public final Context context;
    public final ReadFloatView readFloatView;
    /**
     * The context must be a ReadActivity; onClick casts it, and any other context throws
     * ClassCastException.
     */
    public ReadFloatViewListenBookClickListener(ReadFloatView readFloatView, Context context){
        this.readFloatView = readFloatView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((ReadActivity)context).toggleMenu(true);
        ListenBookActivity.invoke(context, readFloatView.collBookBean);
    }
}
