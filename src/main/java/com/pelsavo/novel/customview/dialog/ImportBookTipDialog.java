/*
 * Help dialog for importing books, built entirely in the constructor from an ImportTipBean. It
 * shows title and content text, an optional vertical list of steps, an optional tag flow, a search
 * button and a close icon. The tag and search listeners get this dialog, and gotoBrossw is the
 * shared way to open a link in an external app. onCreate only adds window size, animation and
 * cancel-on-outside-touch.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.listener.ImportBookTagAdapter;
import app.dialog.listener.ImportBookTipCloseListener;
import app.dialog.listener.ImportBookTipGotoListener;
import c.s.b.a.importlist.ScanStepAdapter;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.importbook.ImportTipBean;
import com.zhy.view.flowlayout.TagFlowLayout;

//导入书籍提示：说明、操作步骤、找书网站标签；“去找书”和标签在浏览器里打开
public class ImportBookTipDialog extends Dialog {
    public Context context;
    public ImportTipBean tipBean;

    public ImportBookTipDialog(Context context, ImportTipBean tipBean) {
        super(context, R.style.Mydialog);
        this.context = context;
        this.tipBean = tipBean;
        setContentView(R.layout.import_book_tip_dialog_layout);
        ((TextView) findViewById(R.id.import_tip_title_tv)).setText(tipBean.getTitle());
        ((TextView) findViewById(R.id.import_tip_content_tv)).setText(tipBean.getContent());
        // A null step list leaves the RecyclerView with no adapter and no layout manager.
        if (tipBean.getSteps() != null) {
            RecyclerView stepsRv = findViewById(R.id.import_tip_steps_rv);
            stepsRv.setLayoutManager(new LinearLayoutManager(context));
            stepsRv.setAdapter(new ScanStepAdapter(context, tipBean.getSteps()));
        }
        // Tags are optional too; without them the flow layout gets no adapter.
        if (tipBean.getTags() != null) {
            ((TagFlowLayout) findViewById(R.id.import_tip_tags_fl)).setAdapter(new ImportBookTagAdapter(this, tipBean.getTags()));
        }
        View gotoTv = findViewById(R.id.import_tip_goto_tv);
        // Hidden when search is null or empty, but the listener is attached either way.
        gotoTv.setVisibility(TextUtils.isEmpty(tipBean.getSearch()) ? View.GONE : View.VISIBLE);
        gotoTv.setOnClickListener(new ImportBookTipGotoListener(this));
        findViewById(R.id.import_tip_close_iv).setOnClickListener(new ImportBookTipCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Wider than the other dialogs: a 1080 px short side gives 1080/6 = 180, times 5 = 900 px.
        layoutParams.width = Math.min(dm.widthPixels, dm.heightPixels) / 6 * 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        window.setAttributes(layoutParams);
    }

    //用浏览器打开找书网站
    public void gotoBrossw(String url) {
        // Null and empty URLs are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because context may not be an Activity, and starting an activity from any other
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure, such as no installed app able to handle the URI, is only logged. The dialog
        // stays open and the user sees nothing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
