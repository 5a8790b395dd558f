/*
 * Shows a reading-screen overlay with two states: a listen icon when nothing is playing, or a
 * rotating cover with a circular progress ring while the play service is playing. init inflates
 * the layout, binds the views and attaches click listeners, and showView chooses the state for a
 * given book and registers a progress listener on the play service when playing.
 */
package com.pelsavo.novel.customview.floatbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import app.floatbutton.listeners.ReadFloatViewListenClickListener;
import app.floatbutton.listeners.ReadFloatViewListenBookClickListener;
import app.floatbutton.listeners.ReadFloatViewProgressListener;
import playback.PlayServiceLocator;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.listen.CircularProgressView;

public class ReadFloatView extends FrameLayout {
    public RelativeLayout linstenView;
    public ImageView linstenIv;
    /**
     * Last book passed to showView; it is public and set before the listeners can read it.
     */
    public CollBookBean collBookBean;

    public CircularProgressView circularProgressView;
    public FrameLayout frameLayout;
    public ImageView iv;

    public ReadFloatView(@NonNull Context context) {
        super(context);
    }
    /**
     * Inflates into this FrameLayout itself; the rotation starts at once, even before any book is
     * shown.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.read_float_view_layout,this);
        linstenView=findViewById(R.id.raad_view_listenview);
        linstenIv=findViewById(R.id.read_book_listen_iv);
        circularProgressView = (CircularProgressView) findViewById(R.id.my_float_prossbar);
        frameLayout = (FrameLayout) findViewById(R.id.hhh_sshd_vieww);
        iv = (ImageView) findViewById(R.id.my_float_iv);
        startIvAnima();
        linstenIv.setOnClickListener(new ReadFloatViewListenClickListener(this,context));
        linstenView.setOnClickListener(new ReadFloatViewListenBookClickListener(this,context));
    }
    /**
     * 播放动画
     */
    private void startIvAnima() {
        if (frameLayout != null) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate2);
            frameLayout.startAnimation(anim);
        }
    }


    /**
     * Visibility of the listen view and the listen icon is exclusive; the progress listener is
     * registered only in the playing branch.
     */
    public void showView(CollBookBean book) {
        collBookBean=book;
        ImageLoader.loadImage(1, getContext(), book.getCover(), iv);
        if(PlayServiceLocator.get().getPlayService()!=null&&PlayServiceLocator.get().getPlayService().isPlaying()){
            linstenView.setVisibility(View.VISIBLE);
            PlayServiceLocator.get().getPlayService().setProgressListener(new ReadFloatViewProgressListener(this));
            linstenIv.setVisibility(View.GONE);
        }else {
            linstenIv.setVisibility(View.VISIBLE);
            linstenView.setVisibility(View.GONE);
        }

    }

    public ReadFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor calls init, so only views built from XML attributes inflate the
        // layout and bind the child views.
        init(context);
    }

    public ReadFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
