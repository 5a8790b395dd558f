/*
 * Shows a book's chapters as downloadable audio in expandable groups inside a bottom dialog.
 * setData stores the book, the chapter list and the voice, empties both lists, hides the list view
 * and starts GroupChaptersTask, which is given this view. The helpers here build each chapter's
 * audio record and work out a group's total duration, size and state. updataView takes one
 * progress update, copies its state into each group that holds the same chapter, then recounts
 * that group. Only list2 is given to DownListAdapter.
 */
package com.pelsavo.novel.customview.book.listen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import app.listen.adapter.DownListAdapter;
import app.listen.listener.DownAudioGroupListener;
import app.listen.listener.GroupChaptersTask;
import playback.FormatUtils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.listen.DownListChatperBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 听书下载列表：每十章一组，可整组或单章下载、取消、删除；进度由下载服务的 ListenAudioBean 事件更新
 */
public class DownAudioListView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public ExpandableListView recyclerView;
    public DownListAdapter adapter;
    /**
     * Cleared together with list2 on every setData.
     */
    public ArrayList<DownListChatperBean> list = new ArrayList<>();
    /**
     * The groups the adapter shows; updataView searches these.
     */
    public ArrayList<DownListChatperBean> list2 = new ArrayList<>();
    public List<BookChapterBean> bookChapterBeans = new ArrayList<>();
    public String bookId;
    /**
     * The chosen voice. Its id is part of every audio id, so setData must run before
     * getListenAudioBean.
     */
    public TimbreItemBean timbreItemBean;
    public ButtomDialogView buttomDialogView;

    public DownAudioListView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.listen_down_audio_layout, this);
        findViewById(R.id.listen_down_close_iv).setOnClickListener(this);
        recyclerView = findViewById(R.id.listen_down_lv);
        adapter = new DownListAdapter(context, list2);
        adapter.setListener(new DownAudioGroupListener(this));
        recyclerView.setAdapter(adapter);
    }

    public void setData(String bookId, List<BookChapterBean> bookChapterBeans, TimbreItemBean timbreItemBean) {
        this.bookId = bookId;
        this.bookChapterBeans = bookChapterBeans;
        this.timbreItemBean = timbreItemBean;
        list.clear();
        list2.clear();
        // Notifying after the clear stops the adapter from showing the previous book's groups
        // while the new ones are built.
        adapter.notifyDataSetChanged();
        // The list view stays hidden while grouping runs.
        recyclerView.setVisibility(View.GONE);
        new GroupChaptersTask(this).execute();
    }

    //与 PlayService.getAudioId 同一规则；已有记录沿用其音频地址，下载状态以文件为准
    public ListenAudioBean getListenAudioBean(BookChapterBean chapter) {
        // The id is a plain string join of book id, chapter number and voice id; for example, book
        // 12, chapter 3 and voice 5 give 1235.
        String id = bookId + chapter.getChapter_num() + timbreItemBean.getId();
        ListenAudioBean bean = BookRepository.getInstance().getListenAudioBean(id);
        if (bean == null) {
            bean = new ListenAudioBean();
            bean.set_id(id);
            bean.setBookId(bookId);
            bean.setTitle(chapter.getTitle());
            bean.setChapter_num(chapter.getChapter_num());
            bean.setTimbre_id(timbreItemBean.getId() + "");
            // Size and duration are estimated from the chapter's word count and the voice id, and
            // only for records that are not already stored.
            bean.setSize(FormatUtils.formatSize(chapter.getWords(), bean.getTimbre_id()));
            bean.setLongtime(FormatUtils.getDurationMillis(chapter.getWords(), bean.getTimbre_id()));
        }
        // The download state is recomputed from the file on disk every time, so a stored state of
        // 2 comes back here as 0 or 1.
        bean.setDownstate(new File(FileUtils.getAudioPath(bookId, id)).exists() ? 1 : 0);
        return bean;
    }

    /**
     * Adds up every chapter's duration; an empty group gives 0.
     */
    public int getGroupTime(List<ListenAudioBean> beans) {
        int time = 0;
        for (ListenAudioBean bean : beans) {
            time += bean.getLongtime();
        }
        return time;
    }

    /**
     * Parses each size string as a double and sums the results. A null or non-numeric size throws,
     * and an empty group gives 0.
     */
    public double getGroupSize(List<ListenAudioBean> beans) {
        double size = 0;
        for (ListenAudioBean bean : beans) {
            size += Double.parseDouble(bean.getSize());
        }
        return size;
    }

    //全部已下载为 1，有正在下载的为 2，否则 0
    public int checkGroupState(List<ListenAudioBean> beans) {
        // One downloading chapter returns 2 at once. An empty group gives 0 because done must be
        // above zero. For example, 10 of 10 done gives 1, and 9 done with one at 0 gives 0.
        int done = 0;
        for (ListenAudioBean bean : beans) {
            if (bean.getDownstate() == 2) {
                return 2;
            }
            if (bean.getDownstate() == 1) {
                done++;
            }
        }
        return done > 0 && done == beans.size() ? 1 : 0;
    }

    /**
     * Finds the chapter with indexOf, so matching depends on ListenAudioBean equality, and the
     * update is copied into the stored child instead of replacing it. A chapter that is in no
     * group changes nothing, but the adapter is still refreshed.
     */
    public void updataView(ListenAudioBean bean) {
        for (DownListChatperBean group : list2) {
            int index = group.getListenAudioBeans().indexOf(bean);
            if (index < 0) {
                continue;
            }
            ListenAudioBean child = group.getListenAudioBeans().get(index);
            child.setDownstate(bean.getDownstate());
            child.setDownPross(bean.getDownPross());
            int done = 0;
            for (ListenAudioBean item : group.getListenAudioBeans()) {
                if (item.getDownstate() == 1) {
                    done++;
                }
            }
            // 整组下载排队中的章节也是 2，下载中直到最后一章完成
            group.setDownstate(checkGroupState(group.getListenAudioBeans()));
            // Percent of finished chapters, using integer division: 3 of 10 done gives 30.
            group.setDownPross(done * 100 / group.getListenAudioBeans().size());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed only when one has been set.
        if (v.getId() == R.id.listen_down_close_iv && buttomDialogView != null) {
            buttomDialogView.dismiss();
        }
    }

    public void setButtomDialogView(ButtomDialogView buttomDialogView) {
        this.buttomDialogView = buttomDialogView;
    }
}
