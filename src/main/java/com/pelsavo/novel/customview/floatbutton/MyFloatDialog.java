/*
 * Gives the floating logo a rotating book-cover view with a circular progress ring, tied to the
 * play service. The base constructor calls getLogoView, which inflates the layout and binds the
 * views; showData then loads the current book's cover, starts the rotation and registers a
 * progress listener on the play service, and onDestroyed and dimssData undo this.
 */
package com.pelsavo.novel.customview.floatbutton;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.floatbutton.listeners.MyFloatDialogClickListener;
import app.floatbutton.listeners.MyFloatDialogProgressListener;
import playback.PlayServiceLocator;

import com.pelsavo.novel.R;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.customview.book.listen.CircularProgressView;

public class MyFloatDialog extends BaseFloatLogoDialog {

    /**
     * Set from inside the base constructor through getLogoView; these fields have no initializer,
     * so the values assigned there are kept.
     */
    public CircularProgressView circularProgressView;
    public ImageView iv;
    public FrameLayout frameLayout;

    public MyFloatDialog(Context context) {
        super(context);
    }

    @Override
    public void shrinkLeftLogoView(View logo) {

    }

    @Override
    public void shrinkRightLogoView(View logo) {

    }

    @Override
    public void leftViewOpened(View leftView) {

    }

    @Override
    public void rightViewOpened(View rightView) {

    }

    @Override
    public void leftOrRightViewClosed(View logo) {

    }

    /**
     * Clears the play service's progress listener only when the current one is this dialog's type,
     * so a listener registered by another view is left in place.
     */
    @Override
    public void onDestroyed() {
        if (PlayServiceLocator.get().getPlayService() != null
                && PlayServiceLocator.get().getPlayService().progressListener instanceof MyFloatDialogProgressListener) {
            PlayServiceLocator.get().getPlayService().setProgressListener(null);
        }
        if (isApplicationDialog())
        {
            if (getContext() instanceof Activity) {

            }
        }
    }

    /**
     * Undoes any animation, translation and scale so the logo is back at its normal size when
     * touched.
     */
    @Override
    public void resetLogoViewSize(int hintLocation, View logo) {
        logo.clearAnimation();
        logo.setTranslationX(0f);
        logo.setScaleX(1f);
        logo.setScaleY(1f);
    }

    @Override
    public void dragLogoViewOffset(View logo, boolean isDraging, boolean isAnimaing, float offsetPercent) {

    }

    /**
     * Left and right panels are bare TextViews; this class gives them no content.
     */
    @Override
    public View getLeftView(LayoutInflater layoutInflater, View.OnTouchListener touchListener) {
        return new TextView(getContext());
    }

    @Override
    public View getRightView(LayoutInflater layoutInflater, View.OnTouchListener touchListener) {
        return new TextView(getContext());
    }

    @Override
    public View getLogoView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.my_float_btn_layout, null);
        view.setOnClickListener(new MyFloatDialogClickListener(this));

        circularProgressView = (CircularProgressView) view.findViewById(R.id.my_float_prossbar);
        iv = (ImageView) view.findViewById(R.id.my_float_iv);
        frameLayout = (FrameLayout) view.findViewById(R.id.hhh_sshd_vieww);

        return view;
    }

    @Override
    public void dimssData() {
        stopIvAnima();

    }

    /**
     * Does nothing unless the views are bound and the play service exists; the cover comes from
     * the service's current book.
     */
    @Override
    public void showData() {
        if (circularProgressView == null || iv == null || PlayServiceLocator.get().getPlayService() == null) {
            return;
        }

        CollBookBean book = PlayServiceLocator.get().getPlayService().getCollBook3();
        ImageLoader.loadImage(1, getContext(), book.getCover(), iv);
        startIvAnima();

        PlayServiceLocator.get().getPlayService().setProgressListener(new MyFloatDialogProgressListener(this));

    }

    /**
     * 播放动画
     */
    private void startIvAnima() {
        if (frameLayout != null) {
            // Rotation runs on the frame around the cover until dimssData clears it.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate2);
            frameLayout.startAnimation(anim);
        }
    }

    /**
     * 停止播放动画
     */
    private void stopIvAnima() {
        if (frameLayout != null) {
            frameLayout.clearAnimation();
        }
    }


}
