/*
 * Shows a recommendation popup built from a ReDialogDataBean. A click on its main button or image
 * runs the action chosen by the bean's popup_type. Type 1 shows a book card with title, author,
 * intro, button text and cover. Every other type hides the card and shows only a 290 dp wide
 * image. onCreate reports event code 1 and a handled click reports code 2, each with the config's
 * page and popup type, the bean id and the book id. Types 5 and 6 do nothing on click except
 * report.
 */
package com.pelsavo.novel.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.book.BookShelfHelper;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.dialog.listener.RecommendDialogPermissionCallback;
import app.events.IndexMapHolder;
import app.nav.PermissionUtils;
import app.image.ImageLoader;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.user.ReDialogConfigDataBean;
import com.pelsavo.novel.bean.user.ReDialogDataBean;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.web.ComWebviewActivity;

import org.greenrobot.eventbus.EventBus;

public class RecommendDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TextView tvTitle, tvDes, tvAuthor;
    public ImageView iv, iv2;
    public Button btn;
    public RelativeLayout layout;
    public ReDialogDataBean reDialogDataBean;
    public ReDialogConfigDataBean configDataBean;
    public String bookId;

    public RecommendDialog(Context context, ReDialogDataBean reDialogDataBean, ReDialogConfigDataBean configDataBean, String bookId) {
        super(context, R.style.Mydialog);
        this.context = context;
        this.reDialogDataBean = reDialogDataBean;
        this.configDataBean = configDataBean;
        this.bookId = bookId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_dialog_layout);

        tvTitle = findViewById(R.id.tv_title_recommend_dialog);
        tvDes = findViewById(R.id.tv_des_recommend_dialog);
        tvAuthor = findViewById(R.id.tv_author_recommend_dialog);
        iv = findViewById(R.id.iv_recommend_dialog);
        btn = findViewById(R.id.btn_recommend_dialog);
        layout = findViewById(R.id.layout_recommend_dialog);
        iv2 = findViewById(R.id.iv2_recommend_dialog);

        btn.setOnClickListener(this);
        iv2.setOnClickListener(this);
        findViewById(R.id.ivclose_recommend_dialog).setOnClickListener(this);

        // Type 1 keeps the card and hides the standalone image; any other type hides the card and
        // sets the image to 290 dp wide with wrap-content height.
        if (reDialogDataBean.getPopup_type() == 1) {
            iv2.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = ScreenUtils.dpToPx(290);
            iv2.setLayoutParams(layoutParams);
        }
        // A null bookId becomes "" so the event reports never receive null for it.
        if (bookId == null) bookId = "";
        if (reDialogDataBean.getPopup_type() == 1) {
            tvTitle.setText(reDialogDataBean.getBook_name());
            tvAuthor.setText(reDialogDataBean.getAuthor());
            tvDes.setText(reDialogDataBean.getIntro());
            btn.setText(reDialogDataBean.getBtn_copy());
            ImageLoader.loadImage(2, context, reDialogDataBean.getImg(),iv);
        } else {
            ImageLoader.loadImage(5, context, reDialogDataBean.getImg(),iv2);
        }
        EventReporter.startPopupEvent(1, configDataBean.getPage(), configDataBean.getPopup_type() + "", reDialogDataBean.getId() + "", bookId);
    }

    @Override
    public void onClick(View view) {
        // The main button and the standalone image share one path; the close image only dismisses.
        if (view.getId() == R.id.btn_recommend_dialog || view.getId() == R.id.iv2_recommend_dialog) {
            if (reDialogDataBean != null) {
                if (reDialogDataBean.getPopup_type() == 1) {
                    // For type 1, a ReadActivity host is finished first. The book then opens in
                    // the reader if BookShelfHelper.isOpenReadBook is true, otherwise on its
                    // details page. Both routes get a BookConfig with type 10 and the popup id.
                    if (context instanceof ReadActivity)
                        ((ReadActivity) context).finish();
                    BookConfig bookConfig = new BookConfig.Builder()
                            .setBookId(reDialogDataBean.getBook_id() + "")
                            .setType(10)
                            .setPopupId(reDialogDataBean.getId())
                            .build();
                    if (BookShelfHelper.isOpenReadBook(reDialogDataBean.getBook_id() + ""))
                        ReadActivity.startActivity(context, BookRepository.getInstance().getCollBook(reDialogDataBean.getBook_id() + ""), bookConfig);
                    else
                        BookDetailsActivity.startA(context, reDialogDataBean.getBook_id() + "", bookConfig);
                    dismiss();
                } else if (reDialogDataBean.getPopup_type() == 2) {
                    // Type 2 only requests calendar permission through
                    // RecommendDialogPermissionCallback and leaves the dialog open. The context
                    // must be an AppCompatActivity for this cast.
                    setCancler();
                } else if (reDialogDataBean.getPopup_type() == 3) {
                    // An empty link leaves the dialog open, but the click is still reported below.
                    if (!TextUtils.isEmpty(reDialogDataBean.getLink_url())) {
                        ComWebviewActivity.invoke(context, 7, reDialogDataBean.getLink_url());
                        dismiss();
                    }
                } else if (reDialogDataBean.getPopup_type() == 4) {
                    // Type 4 opens MainActivity and posts an IndexMapHolder(2) on the default
                    // EventBus for its subscribers.
                    MainActivity.invoke(context);
                    IndexMapHolder indexMapHolder = new IndexMapHolder(2);
                    EventBus.getDefault().post(indexMapHolder);
                    dismiss();
                } else if (reDialogDataBean.getPopup_type() == 5) {

                } else if (reDialogDataBean.getPopup_type() == 6) {

                } else if (reDialogDataBean.getPopup_type() == 7) {
                    // Type 7 with isLogin 1 and no logged-in user opens login and returns early,
                    // so nothing is reported and the dialog stays. Otherwise it opens base URL +
                    // route + "?" + request params, for example B + "r" gives "Br?params", and the
                    // dialog is not dismissed.
                    if (reDialogDataBean.getIsLogin() == 1) {
                        if (!UserSession.getInstance().isLogin()) {
                            //登录
                            LoginActivity.invoke(context, 1);
                            return;
                        }
                    }
                    //跳转链接
                    ComWebviewActivity.invoke(context, 4,
                            SystemInfoStore.getInstance().getH5_base_url() + reDialogDataBean.getRoute() + "?" + BaseRequestParams.getEntityStr(null));

                }
                // Reached for every popup_type except the type 7 login return, including unknown
                // values, which do nothing else.
                EventReporter.startPopupEvent(2, configDataBean.getPage(), configDataBean.getPopup_type() + "", reDialogDataBean.getId() + "", bookId);
            } else {
                dismiss();
            }

        } else if (view.getId() == R.id.ivclose_recommend_dialog) {
            dismiss();
        }
    }

    /**
     * The permission result is handled by RecommendDialogPermissionCallback, which holds this
     * dialog.
     */
    private void setCancler() {
        PermissionUtils.requestCalendarPermission((AppCompatActivity) context, new RecommendDialogPermissionCallback(this));
    }
}
