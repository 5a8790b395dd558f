/*
 * Maps the player control buttons onto chapter and seek actions of the listening activity; each
 * method's name does not match what it does. onPrepared steps back one chapter and onNext steps
 * forward one, each updating the book's read chapter, the title view, the play service and the
 * chapter-changed hook. onPause and onResume seek 15 seconds back or ahead from the progress bar
 * time and report an event, and onStop toggles play and pause. Service calls are skipped while no
 * play service exists, and seeking and toggling happen only while the activity allows listening.
 */
package app.book.listeners;

import app.callbacks.PlayerControlListener;
import playback.PlayServiceLocator;
import app.core2.EventReporter;

import com.privalix.baseapplib.BaseApplication;
import com.pelsavo.novel.service.PlayService;
import com.pelsavo.novel.ui.book.ListenBookActivity;

public class PlayControlCallback implements PlayerControlListener {

    public final ListenBookActivity listenActivity;

    public PlayControlCallback(ListenBookActivity listenActivity) {
        this.listenActivity = listenActivity;
    }

    @Override
    public void onPrepared() {  //上一首
        // At position 0 there is no previous chapter, so nothing happens.
        if (ListenBookActivity.getChapterPosition(listenActivity) > 0) {
            listenActivity.chapterPosition--;
            // The read chapter is stored after the decrement here but before the increment in
            // onNext, so stepping back records the new chapter and stepping forward records the
            // one being left.
            ListenBookActivity.getCollBookBean(listenActivity).setRead_chapter(ListenBookActivity.getChapterPosition(listenActivity));
            listenActivity.chapterTv.setText(ListenBookActivity.getBookChapterBeans(listenActivity).get(ListenBookActivity.getChapterPosition(listenActivity)).getTitle() + "");
            if (PlayServiceLocator.get().getPlayService() != null) {
                PlayServiceLocator.get().getPlayService().prev();
            }
            ListenBookActivity.callOnChapterChanged(listenActivity, ListenBookActivity.getChapterPosition(listenActivity));
        }
    }

    @Override
    public void onPause() {  //后退15秒
        if (ListenBookActivity.isCanListen(listenActivity)) {
            if (PlayServiceLocator.get().getPlayService() != null) {
                // Clamps at 0: at 10000 ms, subtracting 15000 gives -5000, so it seeks to 0
                // instead.
                if ((listenActivity.listenProssBarView2.getProssTime() - 15 * 1000) < 0) {
                    PlayServiceLocator.get().getPlayService().seekTo(0);
                } else {
                    PlayServiceLocator.get().getPlayService().seekTo(listenActivity.listenProssBarView2.getProssTime() - 15 * 1000);
                }
            }
        }
        if (PlayServiceLocator.get().getPlayService() != null) {
            // The event is sent even when listening is not allowed, as long as the service exists;
            // it uses code 8 here and code 7 for the forward seek.
            EventReporter.startEventTaskE(8,PlayServiceLocator.get().getPlayService().getStartTime()+"", ListenBookActivity.getCollBookBean(listenActivity).get_id(), (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",PlayServiceLocator.get().getPlayService().getStopTime()+ "");
        }

    }

    @Override
    public void onResume() {  //快进15秒
        if (ListenBookActivity.isCanListen(listenActivity)) {
            if (PlayServiceLocator.get().getPlayService() != null) {
                // There is no upper clamp here; the target is the bar time plus 15000 ms.
                PlayServiceLocator.get().getPlayService().seekTo(listenActivity.listenProssBarView2.getProssTime() + 15 * 1000);
            }
        }
        if (PlayServiceLocator.get().getPlayService() != null) {
            EventReporter.startEventTaskE(7,PlayServiceLocator.get().getPlayService().getStartTime()+"", ListenBookActivity.getCollBookBean(listenActivity).get_id(), (ListenBookActivity.getChapterPosition(listenActivity) + 1) + "",PlayServiceLocator.get().getPlayService().getStopTime()+ "");
        }

    }

    @Override
    public void onStop() {
        if (ListenBookActivity.isCanListen(listenActivity)) {
            // Flips the playing flag and the animation, and the button image then reads back the
            // new flag, so the icon and the state stay in step.
            if (ListenBookActivity.isPlaying2(listenActivity)) {
                ListenBookActivity.setPlaying(listenActivity, false);
                listenActivity.stopIvAnima();
            } else {
                listenActivity.startIvAnima();
                ListenBookActivity.setPlaying(listenActivity, true);
            }
            listenActivity.bookButtomView.setPlayImage(ListenBookActivity.isPlaying2(listenActivity));
            // The same start/pause command is sent in both branches, with the book id and the
            // current chapter.
            PlayService.launch(listenActivity, "TYPE_START_PAUSE", ListenBookActivity.getCollBookBean(listenActivity).get_id(), ListenBookActivity.getChapterPosition(listenActivity));
        } else {
            // While listening is blocked, a toast asks the user to wait for the ad countdown to
            // finish.
            BaseApplication.getInstance().showToast("请等待广告倒计时结束");
        }
    }

    @Override
    public void onNext() {
        if (ListenBookActivity.getBookChapterBeans(listenActivity) != null) {
            // The +1 bound keeps the index inside the list: with 10 chapters, position 9 does not
            // advance.
            if ((ListenBookActivity.getChapterPosition(listenActivity) + 1) < ListenBookActivity.getBookChapterBeans(listenActivity).size()) {
                ListenBookActivity.getCollBookBean(listenActivity).setRead_chapter(ListenBookActivity.getChapterPosition(listenActivity));
                listenActivity.chapterPosition++;
                listenActivity.chapterTv.setText(ListenBookActivity.getBookChapterBeans(listenActivity).get(ListenBookActivity.getChapterPosition(listenActivity)).getTitle() + "");
                if (PlayServiceLocator.get().getPlayService() != null) {
                    PlayServiceLocator.get().getPlayService().next();
                }
                ListenBookActivity.callOnChapterChanged(listenActivity, ListenBookActivity.getChapterPosition(listenActivity));
            }
        }
    }

}
