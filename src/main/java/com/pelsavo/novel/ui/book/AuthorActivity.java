/*
 * Shows one author's page and the books listed under that author. initView2 reads the author id
 * from the launch Intent, sets up the list and its adapter, shows a loading view and asks the
 * presenter for data. showAuthor then fills the header views and refills bookItemBeans. complete
 * hides the loading view again. The view fields are filled in by AuthorActivity_ViewBinding, so
 * they must be bound before initView2 touches recyclerView and fhIv.
 */
package com.pelsavo.novel.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.CreatePresenter;
import app.image.ImageLoader;
import app.booklist.adapter.RecommendAdapter;
import app.book.listeners.NonScrollLayoutManager;
import app.book.listeners.AuthorBackClickListener;
import app.book.listeners.AuthorBgBlurTask;
import app.popup.window.ListDividerDecoration;
import app.novel.reader.view.AuthorView;

import ui.statusbar.StatusBarHelper;

import com.pelsavo.novel.R;
import com.pelsavo.novel.app.BaseMvpActivity;
import com.pelsavo.novel.bean.AuthorOutBean;
import com.pelsavo.novel.bean.book.AuthorBean;
import com.pelsavo.novel.bean.book.BookItemBean;
import com.pelsavo.novel.precenter.book.AuthorPrecenter;

import java.util.ArrayList;

/**
 * The annotation attaches AuthorPrecenter as the presenter, and the activity implements AuthorView
 * itself so the presenter can call back into showAuthor and complete.
 */
@CreatePresenter(value = AuthorPrecenter.class)
public class AuthorActivity extends BaseMvpActivity<AuthorView, AuthorPrecenter> implements AuthorView {
    public RecommendAdapter adapter;
    /**
     * AuthorActivity_ViewBinding sets these from ids in R.layout.activity_author, and its unbind
     * sets them back to null.
     */
    public ImageView iv, bgIv,fhIv;
    public TextView nameTv, desTv, numTv;
    /**
     * This exact list instance is passed to the adapter in initView2, so it is only ever cleared
     * and refilled, never reassigned.
     */
    public ArrayList<BookItemBean> bookItemBeans = new ArrayList<>();
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author;
    }

    @Override
    public void showAuthor(AuthorOutBean authorOutBean) {
        if(authorOutBean != null){
            AuthorBean authorBean = authorOutBean.getInfo();
            nameTv.setText(authorBean.getAuthor());
            ImageLoader.loadImage(1,this,authorBean.getAvatar(),iv);
            desTv.setText(authorBean.getDesc());
            numTv.setText("作品 "+authorBean.getTotal());
            loadBlurBackground(bgIv, "", "20");
            // Clearing before addAll replaces the old rows rather than appending to them, and
            // notifyDataSetChanged then redraws every row from the refilled list.
            bookItemBeans.clear();
            bookItemBeans.addAll(authorOutBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The "id" key must match the one read in initView2; if the activity is started without it, id
     * is null when getList runs.
     */
    public static void invoke (Context context, String id) {
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public RecyclerView recyclerView;

    @Override
    public void initView2(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        StatusBarHelper.setStatusBar(this, true);
        LinearLayoutManager display = new NonScrollLayoutManager(this,this);
        display.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(display);
        ListDividerDecoration line = new ListDividerDecoration(this, 0, 1, getResources().getColor(R.color.eeff12));
        recyclerView.addItemDecoration(line);
        //适配器
        adapter = new RecommendAdapter(this, bookItemBeans, 1,4);
        recyclerView.setAdapter(adapter);
        // The loading view stays up until complete is called for this request.
        showLoadingView();
        getPresenter().getList(id);
        fhIv.setColorFilter(getResources().getColor(R.color.ffffff));
        fhIv.setOnClickListener(new AuthorBackClickListener(this));
    }

    @Override
    public void complete() {
        super.complete();
        hideLoadingView();
    }

    public final void loadBlurBackground(ImageView imageView, String imgUrl, String bgColor) {
        AuthorBgBlurTask task = new AuthorBgBlurTask(this, imageView);
        task.execute();
    }
}
