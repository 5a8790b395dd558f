/*
 * Bottom action bar for a local-file scan screen: it inflates a layout with a select-all icon, a
 * select-all label, a delete label and an add label, and sends every tap on them through one
 * onClick. That onClick forwards a numeric code to the IndexCallback given to setCallBack. The
 * view also keeps its own select-all state in selecttype and flips the icon on each select-all
 * tap, while cancle resets that state from outside. setBtnCanClick dims or restores the delete and
 * add actions. setCallBack must be called before the first tap, since onClick calls the callback
 * without a check.
 */
package com.pelsavo.novel.customview.importbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.IndexCallback;

import com.pelsavo.novel.R;

public class ScanLocalButtomView extends RelativeLayout implements View.OnClickListener {
    public ImageView selectIv;
    public TextView quanbuTv;
    public TextView delTv;
    public TextView addTv;
    public Context context;
    public IndexCallback callBack;
    public int selecttype = 1;//1未选中  2选中

    /**
     * Puts selecttype back to 1 and shows the unchecked icon, without calling the callback.
     */
    public void cancle(){
        selecttype = 1;
        selectIv.setImageResource(R.mipmap.bookshelf_lmport_file_unchecked);
    }

    public ScanLocalButtomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    public ScanLocalButtomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Both constructors run this; inflating into this view itself is what lets the findViewById
     * calls below find the four children.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.scan_local_button_layout, this);
        selectIv = (ImageView) findViewById(R.id.scan_book_buttom_select_iv);
        quanbuTv = (TextView) findViewById(R.id.scan_book_buttom_all_tv);
        delTv = (TextView) findViewById(R.id.scan_book_buttom_del_tv);
        addTv = (TextView) findViewById(R.id.scan_book_buttom_add_tv);
        selectIv.setOnClickListener(this);
        quanbuTv.setOnClickListener(this);
        delTv.setOnClickListener(this);
        addTv.setOnClickListener(this);
    }

    // Callback codes: 1 toggle select all, 2 delete, 3 add
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.scan_book_buttom_select_iv || view.getId() == R.id.scan_book_buttom_all_tv) {
            // The callback fires before selecttype flips, so a listener that reads selecttype
            // during call(1) still sees the old value, e.g. 1 when select-all is being turned on.
            callBack.call(1);
            if (selecttype == 1) {
                selecttype = 2;
                selectIv.setImageResource(R.mipmap.bookshelf_lmport_file_select);
            } else {
                selecttype = 1;
                selectIv.setImageResource(R.mipmap.bookshelf_lmport_file_unchecked);
            }
        } else if (view.getId() == R.id.scan_book_buttom_del_tv) {
            callBack.call(2);
        } else if (view.getId() == R.id.scan_book_buttom_add_tv) {
            callBack.call(3);
        }
    }


    public void setBtnCanClick(boolean canClick) {
        // The background is set again on every call before mutate, so the alpha change applies to
        // this view's own drawable; e.g. false gives alpha 50 of 255, about 20% opacity.
        addTv.setBackgroundResource(R.drawable.gradients_fe8540_fe6633_shape_22);
        if (canClick) {
            delTv.setTextColor(getResources().getColor(R.color.f53646));
            addTv.getBackground().mutate().setAlpha(255);
            addTv.setTextColor(getResources().getColor(R.color.ffffff));
        } else {
            delTv.setTextColor(getResources().getColor(R.color.c60f53646));
            addTv.getBackground().mutate().setAlpha(50);
            addTv.setTextColor(getResources().getColor(R.color.c40ffffff));
        }
        // Only addTv's clickability changes; delTv stays clickable and only its colour dims.
        addTv.setClickable(canClick);
    }

    public void setCallBack(IndexCallback callBack) {
        this.callBack = callBack;
    }
}
