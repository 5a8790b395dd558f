/*
 * Click listener that keeps the MyFloatDialog passed to its constructor; a click on its view runs
 * an empty handler and changes nothing.
 */
package app.floatbutton.listeners;

import android.view.View;

import com.pelsavo.novel.customview.floatbutton.MyFloatDialog;

public class MyFloatDialogClickListener implements View.OnClickListener
{
    public final MyFloatDialog floatDialog;
    public MyFloatDialogClickListener(MyFloatDialog floatDialog){
        this.floatDialog = floatDialog;
    }

    @Override
    public void onClick(View v) {
    }
}
