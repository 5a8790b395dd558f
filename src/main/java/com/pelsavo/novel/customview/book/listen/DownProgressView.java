/*
 * Adds nothing to CircularProgressView; both constructors pass straight through, so drawing and
 * animation are identical.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.util.AttributeSet;

//下载进度圆环，进度 0-100
public class DownProgressView extends CircularProgressView {

    public DownProgressView(Context context) {
        super(context);
    }

    public DownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
