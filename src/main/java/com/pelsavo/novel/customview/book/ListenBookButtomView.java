/*
 * Builds the bottom control bar of the listening screen: it inflates a fixed layout, routes taps
 * on its buttons to a PlayerControlListener, and opens bottom dialogs for the chapter list, voice
 * timbre and speaking speed. The current chapter index calogueposi is the shared state.
 * setCollBookBean seeds it from the book's saved progress, the previous and next buttons and
 * catalogue picks move it, and change dims the arrow buttons at either end of the list. Picks
 * coming back through call are applied here and then forwarded to comSelectCallBack.
 * setCollBookBean must run before chapter navigation, since those paths read bookChapterBeans and
 * collBookBean.
 */
package com.pelsavo.novel.customview.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.book.listener.ListenShelfCallback;
import app.bean.collection.CollBookWrapper;
import app.callbacks.SelectionCallback;
import app.callbacks.PlayerControlListener;
import playback.PlayServiceLocator;
import app.nav.NumberFormatUtils;
import app.core2.ApiRequests;
import app.book.BookShelfHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.listen.TimbreItemBean;
import com.pelsavo.novel.customview.book.listen.CatalogueView;
import com.pelsavo.novel.customview.book.listen.SpeakingNumView;
import com.pelsavo.novel.customview.book.listen.TimBreView;
import com.pelsavo.novel.customview.dialog.ButtomDialogView;
import com.pelsavo.novel.ui.book.ListenBookActivity;
import com.pelsavo.novel.ui.book.ReadActivity;

import java.util.ArrayList;
import java.util.List;

public class ListenBookButtomView extends RelativeLayout implements View.OnClickListener,SelectionCallback {
    public Context context;
    public TextView speakingTv;
    public TextView shelfTv;
    public ImageView nextIv;
    public ImageView preIv;
    public LottieAnimationView playIv;
    public PlayerControlListener listenControllCallBack;
    public CatalogueView catalogueView;
    public List<BookChapterBean> bookChapterBeans;
    /**
     * Zero-based index of the chapter being listened to within bookChapterBeans.
     */
    public int calogueposi=0;
    /**
     * Chapter the reader was on. It is compared with calogueposi when switching to the text view,
     * to decide whether saved progress is rewritten.
     */
    public int readbookPosition=0;
    public CollBookBean collBookBean;
    public SelectionCallback comSelectCallBack;
    /**
     * Index of the selected entry in listenYinSeBeans, passed to the timbre dialog so it opens on
     * the current choice.
     */
    public int timbrePosition=0;
    public ArrayList<TimbreItemBean> listenYinSeBeans=new ArrayList<>();

    public ListenBookButtomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListenBookButtomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ListenBookButtomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Dims the previous arrow on the first chapter and the next arrow on the last one (alpha 60 of
     * 255), and shows them fully opaque otherwise. mutate() gives each view its own drawable
     * state, so the alpha does not carry over to other drawables loaded from the same resource.
     * Example: with 3 chapters and calogueposi 2, 2+1>=3 dims next while previous stays at 255.
     */
    private void change(){
        if(calogueposi==0){
            preIv.getBackground().mutate().setAlpha(60);
        }else{
            preIv.getBackground().mutate().setAlpha(255);
        }

        if((calogueposi+1)>=bookChapterBeans.size()){
            nextIv.getBackground().mutate().setAlpha(60);
        }else{
            nextIv.getBackground().mutate().setAlpha(255);
        }
    }

    /**
     * Inflates the layout into this view and wires each tappable control to onClick. The views
     * kept in fields are the ones the setters update later.
     */
    private void init(){
        LayoutInflater.from(context).inflate(R.layout.listenbook_buttom_layout,this);
        speakingTv=findViewById(R.id.listen_book_yusu_tv);
        shelfTv=findViewById(R.id.listen_book_shelf_tv);
        nextIv=findViewById(R.id.listen_book_buttom_next_iv);
        preIv=findViewById(R.id.listen_book_buttom_pre_iv);
        playIv=findViewById(R.id.listen_book_buttom_play_iv);
        findViewById(R.id.listen_book_buttom_1).setOnClickListener(this);
        findViewById(R.id.listen_book_buttom_2).setOnClickListener(this);
        findViewById(R.id.listen_book_buttom_3).setOnClickListener(this);
        findViewById(R.id.listen_book_buttom_4).setOnClickListener(this);
        findViewById(R.id.listen_book_buttom_5).setOnClickListener(this);
        findViewById(R.id.listen_book_mulu_tv).setOnClickListener(this);
        findViewById(R.id.listen_book_yinse_tv).setOnClickListener(this);
        speakingTv.setOnClickListener(this);
        findViewById(R.id.listen_book_yuanwen_tv).setOnClickListener(this);
        shelfTv.setOnClickListener(this);
    }

    public void setListenControllCallBack(PlayerControlListener listenControllCallBack) {
        this.listenControllCallBack = listenControllCallBack;
    }

    /**
     * Gate for playback controls. While it is false, pause, resume and chapter stepping only show
     * a toast asking the user to wait for the ad countdown to finish; stop is not gated.
     */
    public boolean canListen=false;
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.listen_book_buttom_1){
            if(canListen){
                listenControllCallBack.onPause();
            }else{
                BaseApplication.getInstance().showToast("请等待广告倒计时结束");
            }
        }else if(v.getId()==R.id.listen_book_buttom_5){
            if(canListen){
                listenControllCallBack.onResume();
            }else{
                BaseApplication.getInstance().showToast("请等待广告倒计时结束");
            }
        }else if(v.getId()==R.id.listen_book_buttom_3){
            listenControllCallBack.onStop();
        }else if(v.getId()==R.id.listen_book_buttom_2){
            //上一章
            if(PlayServiceLocator.get().getPlayService()!=null && !PlayServiceLocator.get().getPlayService().canOperate()) {
                BaseApplication.getInstance().showToast("操作频繁，请稍后再试！");
                return;
            }
            if(canListen){
                // Already at the first chapter: nothing happens and the listener is not called.
                if(calogueposi<=0){
                    return;
                }
                // The index moves before the listener is notified, so calogueposi already holds
                // the target chapter when onPrepared runs; change then refreshes the arrow states.
                calogueposi--;
                listenControllCallBack.onPrepared();
                change();
            }else{
                BaseApplication.getInstance().showToast("请等待广告倒计时结束");
            }
        }else if(v.getId()==R.id.listen_book_buttom_4){
            if(PlayServiceLocator.get().getPlayService()!=null && !PlayServiceLocator.get().getPlayService().canOperate()){
                BaseApplication.getInstance().showToast("操作频繁，请稍后再试！");
                return;
            }
            if(canListen){
                // Stops at the last chapter: for example, with 10 chapters an index of 9 gives
                // 9+1>=10.
                if((calogueposi+1)>=bookChapterBeans.size()){
                    return;
                }
                // As with the previous button, the index is advanced before onNext is called.
                calogueposi++;
                listenControllCallBack.onNext();
                change();
            }else{
                BaseApplication.getInstance().showToast("请等待广告倒计时结束");
            }
        }else if(v.getId()==R.id.listen_book_mulu_tv){
            //目录
            if(catalogueView==null){
                // The catalogue view is created once and reused on later opens, while a new dialog
                // wraps it each time. Its chapter data is set only when the chapter list is known.
                catalogueView=new CatalogueView(context);
            }
            ButtomDialogView buttomDialogView=new ButtomDialogView(context,catalogueView);
            buttomDialogView.show();
            catalogueView.setButtomDialogView(buttomDialogView);
            catalogueView.setCallBack(this);
            if(bookChapterBeans!=null){
                catalogueView.setData(bookChapterBeans,calogueposi);
            }
        }else if(v.getId()==R.id.listen_book_yinse_tv){
            //音色选择
            TimBreView timBreView=new TimBreView(context);
            // The timbre and speed views are built fresh on each tap. Both report the user's pick
            // back through call because this view is registered as their callback.
            ButtomDialogView buttomDialogView=new ButtomDialogView(context,timBreView);
            buttomDialogView.show();
            timBreView.setButtomDialogView(buttomDialogView);
            timBreView.setCallBack(this);
            timBreView.addData(listenYinSeBeans,timbrePosition);
        }else if(v.getId()==R.id.listen_book_yusu_tv){
            //语速选择
            SpeakingNumView speakingNumView=new SpeakingNumView(context);
            ButtomDialogView buttomDialogView=new ButtomDialogView(context,speakingNumView);
            buttomDialogView.show();
            speakingNumView.setButtomDialogView(buttomDialogView);
            speakingNumView.setCallBack(this);
        }else if(v.getId()==R.id.listen_book_yuanwen_tv){
            //查看原文
            if(readbookPosition != calogueposi){
                //令相同的话不改变之前进度
                collBookBean.setRead_chapter(calogueposi);
                // The page position and last-chapter page are reset to zero, so the reader opens
                // at the top of the chosen chapter.
                collBookBean.setPageposi(0);
                // getProStr turns calogueposi into a percentage of all chapters.
                collBookBean.setRead_prop(getProStr());
                collBookBean.setLastRead(System.currentTimeMillis());
                collBookBean.setRead_last_chapter_page("0");
                // The updated book is broadcast on EventBus. If the chapter did not change, this
                // is skipped and the earlier page progress is left alone.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CollBookWrapper(collBookBean));
            }
            ((ListenBookActivity)context).finish();
            BookConfig bookConfig=new BookConfig.Builder().setBookId(""+collBookBean.get_id()).setType(9).build();
            ReadActivity.startActivity(context, collBookBean, bookConfig);
        }else if(v.getId()==R.id.listen_book_shelf_tv){
            // Does nothing if the book is already on the shelf. Otherwise a loading dialog is
            // shown and addToBookShelf is sent with the source tag "detail", and
            // ListenShelfCallback handles its result; the dialog is dismissed at once when no
            // request is sent.
            if(BookShelfHelper.isOnShelf(collBookBean.get_id())){
                return;
            }
            ListenBookActivity listenBookActivity=(ListenBookActivity)context;
            listenBookActivity.showLoadDialog("正在添加书架...");
            if(collBookBean!=null && !BookShelfHelper.isOnShelf(collBookBean.get_id())){
                ApiRequests.addToBookShelf(context, collBookBean.get_id(), "detail", new ListenShelfCallback(this,listenBookActivity));
            }else{
                listenBookActivity.dismissLoadDialog();
            }
        }
    }

    public void setCanListen(boolean canListen) {
        this.canListen = canListen;
    }

    public void setReadbookPosition(int readbookPosition) {
        this.readbookPosition = readbookPosition;
    }

    public void setCollBookBean(CollBookBean collBookBeans, List<BookChapterBean> bookChapterBeans) {
        this.collBookBean=collBookBeans;
        this.bookChapterBeans=bookChapterBeans;
        // Starts from the book's saved chapter, clamped to 0 when negative.
        this.calogueposi=collBookBeans.getRead_chapter();
        if(calogueposi<0){
            calogueposi=0;
        }
        // The shelf label, icon and text colour show whether the book is already on the shelf.
        if(BookShelfHelper.isOnShelf(collBookBeans.get_id()) && shelfTv!=null){
            shelfTv.setText("已加书架");
            shelfTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.listeningmodule_bookshelfadded, 0, 0);
            shelfTv.setTextColor(getResources().getColor(R.color.c20ffffff));
        }else{
            shelfTv.setText("加入书架");
            shelfTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.listeningmodule_bookshelf, 0, 0);
            shelfTv.setTextColor(getResources().getColor(R.color.c70ffffff));
        }
        // The arrow states are refreshed only after both the chapter list and the index are set,
        // since change reads both.
        change();
    }

    /**
     * Receives picks from the dialogs: type 1 shows the chosen speed text, type 4 jumps
     * calogueposi to the tapped chapter and refreshes the arrows, and type 3 stores the timbre
     * index. Each call, including any other type, is then forwarded unchanged to comSelectCallBack
     * when one is set.
     */
    @Override
    public void call(int type, int post,String str) {
        if(type==1){
            //语速选择监听
            speakingTv.setText(str);
        }else if(type==4){
            calogueposi=post;
            change();
        }else if(type==3){
            timbrePosition=post;
        }
        if(comSelectCallBack!=null){
            comSelectCallBack.call(type,post,str);
        }
    }

    /**
     * 获取阅读进度
     */
    public String getProStr() {
        // Progress counts the current chapter as read: (calogueposi + 1) / chapter count * 100.
        // For example, index 4 of 10 chapters gives 50.0, which NumberFormatUtils then formats. A
        // failure such as a null chapter list is caught and yields "0".
        double porDo = 0;
        try {
            porDo = Double.parseDouble((calogueposi + 1) + "") / bookChapterBeans.size() * 100;
            String porStr = NumberFormatUtils.formatTwoDecimals(porDo);
            return porStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public void setComSelectCallBack(SelectionCallback comSelectCallBack) {
        this.comSelectCallBack = comSelectCallBack;
    }

    public void setPlayLoad(boolean playLoad) {
        // Shows the looping loading animation from the Lottie asset; setPlayImage cancels it
        // again.
        playIv.setAnimation("load_listen.json");
        playIv.loop(true);
        playIv.playAnimation();
    }

    public void setPlayImage(boolean play) {
        // The animation is cancelled first so the static icon stays visible: the suspend icon
        // while playing, the play icon otherwise.
        playIv.cancelAnimation();
        if(play){
            playIv.setImageResource(R.mipmap.listeningmodule_suspend);
        }else{
            playIv.setImageResource(R.mipmap.listeningmodule_play);
        }
    }

    /**
     * Stores the timbre list and current index that are used the next time the timbre dialog
     * opens.
     */
    public void setListenYinSeBeans(ArrayList<TimbreItemBean> listenYinSeBeans,int position) {
        timbrePosition=position;
        this.listenYinSeBeans = listenYinSeBeans;
    }
}
