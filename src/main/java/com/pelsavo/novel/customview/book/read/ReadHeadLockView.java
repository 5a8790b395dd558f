/*
 * Inflates a lock layout over the chapter text, shows a reader count line and passes a tap on its
 * open button to the reading screen's settings dialog. Both constructors run the same init.
 */
package com.pelsavo.novel.customview.book.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelsavo.novel.R;
import com.pelsavo.novel.ui.book.ReadActivity;

/**
 * 锁章遮罩：盖住上锁章节的正文，非会员只能开通会员（或先登录）才能继续读
 */
public class ReadHeadLockView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public TextView numTv;

    public ReadHeadLockView(Context context) {
        super(context);
        init(context);
    }

    public ReadHeadLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.read_head_lock_layout, this);
        numTv = findViewById(R.id.read_lock_num_tv);
        findViewById(R.id.read_lock_open_tv).setOnClickListener(this);
        // A clickable view consumes touches itself, so taps on the overlay do not reach the page
        // underneath.
        setClickable(true);
    }

    /**
     * Both values are shown exactly as given: users 1000 and num 200 read
     * 已有1000位读者，其中200位开通会员畅读全本.
     */
    public void setNumTxt(String users, String num) {
        numTv.setText("已有" + users + "位读者，其中" + num + "位开通会员畅读全本");
    }

    @Override
    public void onClick(View v) {
        // Acts only when the context is ReadActivity itself and its settings dialog exists; a
        // wrapped context or a null dialog makes the tap do nothing.
        if (context instanceof ReadActivity && ((ReadActivity) context).mSettingDialog != null) {
            ((ReadActivity) context).mSettingDialog.showVipDialog("本章为会员章节，开通会员即可阅读");
        }
    }
}
