/*
 * Drives the book-listening screen under Robolectric from first launch through playback. The app
 * is launched, the book's details page is opened, and its listen button hands off to
 * ListenBookActivity. Robolectric does not run started services by itself, so the tests drain
 * every queued service intent into one PlayService and one DownListenFileSercive controller and
 * deliver them the way the system would. The tests then check the media player's data source, the
 * chapter index and the requests the NovelServer recorded. Activity controllers, services and the
 * app singletons are released after each test so the next test starts from a new Application.
 */
package com.pelsavo.novel.ui.book;

import static com.pelsavo.novel.StartApp.idle;
import static com.pelsavo.novel.StartApp.toMain;
import static com.pelsavo.novel.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.loader2.AdPositionUtil;
import app.core2.SystemInfoStore;
import app.popup.window.PopupManager;
import com.pelsavo.ad.sm.activity.SmRewardVideoActivity;
import com.pelsavo.novel.R;
import com.pelsavo.novel.SpeedPlayer;
import com.pelsavo.novel.StartApp;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;
import com.pelsavo.novel.service.DownListenFileSercive;
import com.pelsavo.novel.service.PlayService;
import com.pelsavo.novel.ui.splash.SplashActivity;
import server.NovelServer;

/** Listening (jobs L1-L6): a book opened for listening from its details page plays in ListenBookActivity through PlayService. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ListenJobsTest {
    /**
     * NovelServer that records each request the app makes; tests read those requests back with
     * calls(path).
     */
    final NovelServer s = NovelServer.pointApp();
    /**
     * Every activity controller a test builds, so close() can end the ones the test left alive.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * One controller per service, created on the first start intent and reused for later ones, so
     * repeated starts reach the same instance as they would on a device.
     */
    ServiceController<PlayService> play;
    ServiceController<DownListenFileSercive> down;
    Activity main;
    /**
     * Length in ms that the shadow player reports for every source; tests shorten it to make a
     * chapter end, or lengthen it to keep one playing.
     */
    int duration = 60_000;

    @Before
    public void fresh() {
        // Clears what the server recorded and any per-path settings left by the previous test.
        s.reset();
        // Singletons left over from an earlier test still point at that test's preferences; they
        // are dropped only when their prefs differ from this Application's store.
        if (SystemInfoStore.instance != null && SystemInfoStore.instance.prefs
                != RuntimeEnvironment.getApplication().getSharedPreferences("basesysteminfo", 0)) {
            forget();
        }
        // Turns off ad positions 9 and 10 on the server before the app asks for them.
        s.setAdPosition("9", false);
        s.setAdPosition("10", false);
        // Each source gets the same MediaInfo: the current duration and a 100 ms preparation
        // delay, so playback starts a moment after prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(duration, 100));
    }

    @After
    public void close() {
        // A test may already have destroyed a controller; the isDestroyed check keeps it from
        // being destroyed twice.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        if (play != null) play.destroy();
        if (down != null) down.destroy();
        // Runs after the services are destroyed, so they cannot recreate the singletons on their
        // way out.
        forget();
    }

    /** The app's singletons outlive a test's Application; the next one starts without them. */
    static void forget() {
        StartApp.forgetApp();
        PopupManager.instance = null;
    }

    <T extends Activity> ActivityController<T> open(Class<T> c, Intent intent) {
        // Builds the activity without moving it through its lifecycle; callers pick setup() or
        // step by step as they need.
        ActivityController<T> ac = Robolectric.buildActivity(c, intent);
        opened.add(ac);
        return ac;
    }

    /** Starts the services the app asked for, as the system does. */
    void pump() {
        // Drains the shadow application's queue of started-service intents; intents for any other
        // service are taken off the queue and dropped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(PlayService.class.getName())) {
                if (play == null) play = Robolectric.buildService(PlayService.class, i).create();
                // Each intent is delivered through startCommand, so a service started three times
                // receives three commands.
                play.withIntent(i).startCommand(0, 1);
            } else if (i.getComponent().getClassName().equals(DownListenFileSercive.class.getName())) {
                if (down == null) down = Robolectric.buildService(DownListenFileSercive.class, i).create();
                down.withIntent(i).startCommand(0, 1);
            }
        }
    }

    PlayService service() {
        // Delivers any start that is still pending before the service is read; if PlayService was
        // never started, play is null and this throws.
        pump();
        return play.get();
    }

    /** First run (guest account) up to where the splash opens MainActivity (once), the book's details page (which stores the book and its chapters), then its listen button. */
    ListenBookActivity listen(String bookId) {
        // The app is launched only once per test; a later call reuses the MainActivity-bound
        // splash activity as the starting point.
        if (main == null) {
            SplashActivity a = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // Accepts the first-run agreement dialog so the splash goes on to MainActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.agreem_dialog_tongyi_tv).performClick();
            toMain(a, p -> true, null);
            main = a;
        }
        // Type 5 in the config is passed through as the app sets it for this path.
        BookDetailsActivity.startA(main, bookId, new BookConfig.Builder().setBookId(bookId).setType(5).build());
        BookDetailsActivity d = open(BookDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the details page has its book and the repository holds at least one chapter,
        // because the listen screen reads chapters from the repository.
        until(() -> d.collBookBean != null && !BookRepository.getInstance().getBookChaptersInRx(bookId).blockingGet().isEmpty());
        d.findViewById(R.id.bookdeatial_listen_bg).performClick();
        // The listen button's intent, carrying the book bean, is opened as a new
        // ListenBookActivity.
        return reopen(shadowOf(d).getNextStartedActivity());
    }

    ListenBookActivity reopen(Intent intent) {
        ActivityController<ListenBookActivity> c = open(ListenBookActivity.class, intent).create();
        // onCreate may start PlayService; pumping here creates it before the activity reaches
        // onStart.
        pump();
        ListenBookActivity l = c.start().postCreate(null).resume().visible().get();
        pump();
        // The voice list arriving is the sign the screen has finished loading.
        until(() -> l.listenYinSeBeans.size() > 0);
        return l;
    }

    void tap(ListenBookActivity l, int id) {
        l.findViewById(id).performClick();
        // A tap can start or command a service, so the queue is drained after each one.
        pump();
    }

    /** A row of the RecyclerView in the latest bottom dialog. */
    static View row(int listId, int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives the dialog's adapter time to fill before layout.
        idle(100);
        RecyclerView rv = dialog.findViewById(listId);
        // Robolectric does not lay out dialog content by itself; measuring at 1080 wide and up to
        // 4000 tall binds view holders for every row, otherwise the lookup below returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The download button of a row of the download list (0 is the group). */
    static View downButton(ExpandableListView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // After expandGroup(0), child 0 is the group row and children 1, 2, 3 are its chapters.
        return list.getChildAt(row).findViewById(R.id.listen_down_lay);
    }

    DataSource audio(String book, int chapter, int voice) {
        // Chapter is 1-based and voice is the voice id; for example, chapter index 1 on the screen
        // with voice 1 is audio/1001/2/1.wav.
        return DataSource.toDataSource(s.baseUrl() + "audio/" + book + "/" + chapter + "/" + voice + ".wav");
    }

    DataSource playing(PlayService p) {
        // The URL the shadow player was last given, for comparison with audio().
        return shadowOf(p.mediaPlayer).getDataSource();
    }

    @Test
    public void L1_playsChapterOneThenNextAndKeepsThePositionOnReopen() {
        ListenBookActivity l = listen("1001");
        // Bottom button 3 starts playback.
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        assertEquals(audio("1001", 1, 1), playing(service()));
        assertTrue(l.playing);
        // Playback runs as a foreground service, so a notification must have been posted.
        assertTrue(shadowOf(service()).getLastForegroundNotification() != null);

        // Button 4 moves to the next chapter, which is index 1 and the file for chapter 2.
        tap(l, R.id.listen_book_buttom_4);
        until(() -> service().isPlaying() && service().getChapterIndex() == 1);
        assertEquals(audio("1001", 2, 1), playing(service()));
        assertEquals(l.bookChapterBeans.get(1).getTitle(), l.chapterTv.getText().toString());
        // Advances 5.2 s of playback so a position of at least 5000 ms is saved.
        idle(5_200);
        int position = (int) service().getCurrentPosition();
        assertTrue(position >= 5_000);

        // The exit button finishes the screen; the activity and the service are then destroyed and
        // play is cleared so the next pump creates a new service.
        tap(l, R.id.linsten_book_out_iv);
        assertTrue(l.isFinishing());
        opened.get(opened.size() - 1).pause().stop().destroy();
        play.destroy();
        play = null;

        // Reopened from the stored bean alone, the screen must restore chapter 2 and the saved
        // position.
        l = reopen(new Intent(main, ListenBookActivity.class).putExtra("bean", BookRepository.getInstance().getCollBook("1001")));
        assertEquals(l.bookChapterBeans.get(1).getTitle(), l.chapterTv.getText().toString());
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        assertEquals(audio("1001", 2, 1), playing(service()));
        assertTrue(service().getCurrentPosition() >= position);
    }

    @Test
    public void L2_aVoiceReplaysTheChapterAndAVipVoiceIsGated() {
        ListenBookActivity l = listen("1001");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        tap(l, R.id.listen_book_yinse_tv);
        // Row 1 of the voice list is voice 2; choosing it requests the same chapter again in the
        // new voice.
        row(R.id.listen_timbre_close_lv, 1).performClick();
        until(() -> service().isPlaying() && playing(service()).equals(audio("1001", 1, 2)));
        assertEquals(audio("1001", 1, 2), playing(service()));
        // Request 0 was for voice 1 when playback began, so request 1 is the voice change.
        assertEquals("2", s.calls("audio/getBookAudio").get(1).get("voice_id"));

        tap(l, R.id.listen_book_yinse_tv);
        // Row 2 is a member-only voice: a VIP dialog is shown instead of switching.
        row(R.id.listen_timbre_close_lv, 2).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.timbre_vip_title_tv);
        assertEquals("VIP专属音效", title.getText().toString());
        // The stored voice is still 2, so the gated choice did not replace it.
        assertEquals("2", SystemInfoStore.getInstance().getStringValue("timbreid"));

        // the presenter asks the audio endpoint for a chapter in a voice
        String chapter = l.bookChapterBeans.get(0).getId();
        l.getPresenter().getAudio("1001", chapter, "2");
        until(() -> s.calls("audio/getBookAudio").stream().anyMatch(c -> chapter.equals(c.get("chapter_id"))));
    }

    @Test
    public void L3_aSpeedIsSetOnThePlayer() {
        ListenBookActivity l = listen("1001");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        tap(l, R.id.listen_book_yusu_tv);
        // Row 4 of the speed list is 1.5x.
        row(R.id.listen_speaking_close_lv, 4).performClick();
        assertEquals("1.5倍", l.bookButtomView.speakingTv.getText().toString());
        // The speed is read from the playback params held by the SpeedPlayer shadow of the
        // service's player.
        assertEquals(1.5f, ((SpeedPlayer) Shadow.extract(service().mediaPlayer)).params.getSpeed(), 0f);
    }

    @Test
    public void L4_theSleepTimerStopsPlaybackWhenItRunsOut() {
        // A 20-minute chapter outlasts the timer, so only the timer can stop playback.
        duration = 1_200_000;
        ListenBookActivity l = listen("1001");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        tap(l, R.id.linsten_book_more_iv);
        PopupManager.getInstance().popupWindow.getContentView().findViewById(R.id.listen_more_timing_lay).performClick();
        // Row 2 stores a 600-second timer.
        row(R.id.listen_timing_close_lv, 2).performClick();
        assertEquals(600, SystemInfoStore.getInstance().getLongValue("listentime"));
        // At 590 s the timer has not run out; 15 s more goes past 600 s, and playback must have
        // stopped.
        idle(590_000);
        assertTrue(service().isPlaying());
        idle(15_000);
        assertFalse(service().isPlaying());
        assertFalse(l.playing);
        // Once the timer has fired, listentime holds -1.
        assertEquals(-1, SystemInfoStore.getInstance().getLongValue("listentime"));
    }

    @Test
    public void L6_chapterAudioDownloadsAfterTheVideoAndCanBeCancelled() {
        // A 3-second source length lets the reward video end within the 3.5 s idle below.
        duration = 3_000;
        ListenBookActivity l = listen("1001");
        // Downloads are offered only after a reward video, so ad position 11 must be available
        // first.
        until(() -> AdPositionUtil.isAdAvailable(11));
        tap(l, R.id.linsten_book_more_iv);
        PopupManager.getInstance().popupWindow.getContentView().findViewById(R.id.listen_more_down_lay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.timbre_vip_btn).performClick();
        Intent[] shown = {null};
        // Drains started activities until the reward video is found; the array holds the match
        // because a lambda cannot assign a local.
        until(() -> (shown[0] = shadowOf(l).getNextStartedActivity()) != null && shown[0].getComponent() != null
                && shown[0].getComponent().getClassName().equals(SmRewardVideoActivity.class.getName()));
        ActivityController<SmRewardVideoActivity> video = open(SmRewardVideoActivity.class, shown[0]).setup();
        idle(3_500);
        // Closing the finished video grants the reward and shows the download list.
        video.get().findViewById(R.id.sm_reward_close).performClick();
        video.pause().stop().destroy();
        until(() -> l.downloadListView != null && l.downloadListView.recyclerView.getVisibility() == View.VISIBLE);

        ExpandableListView list = l.downloadListView.recyclerView;
        list.expandGroup(0);
        List<ListenAudioBean> chapters = l.downloadListView.list2.get(0).getListenAudioBeans();
        // Downloads chapter 1 only; with three chapters in the group, progress is 1*100/3, which
        // rounds down to 33.
        downButton(list, 1).performClick();
        pump();
        until(() -> chapters.get(0).getDownstate() == 1);
        assertTrue(new File(FileUtils.getAudioPath("1001", chapters.get(0).get_id())).exists());
        assertEquals(33, l.downloadListView.list2.get(0).getDownPross());
        // The group is not marked done while two chapters are still missing.
        assertEquals(0, l.downloadListView.list2.get(0).getDownstate());

        // the group downloads what it lacks; chapter 3 shows queued, and its first tap cancels it while audio addresses are still on their way
        s.slow.put("audio/getBookAudio", 1500L);
        // The group button queues every missing chapter; state 2 means queued, 1 downloaded, 0
        // neither.
        downButton(list, 0).performClick();
        assertEquals(2, chapters.get(2).getDownstate());
        // A 1.5 s delay on the audio endpoint keeps chapter 3 still queued when it is tapped, so
        // this tap cancels it rather than downloading it.
        downButton(list, 3).performClick();
        pump();
        until(() -> chapters.get(1).getDownstate() == 1);
        assertEquals(0, chapters.get(2).getDownstate());
        assertEquals(0, l.downloadListView.list2.get(0).getDownstate());
        assertFalse(new File(FileUtils.getAudioPath("1001", chapters.get(2).get_id())).exists());
        // The download service stops itself after the queue runs out.
        assertTrue(shadowOf(down.get()).isStoppedBySelf());
    }

    @Test
    public void L5_aChapterPickedInTheCataloguePlays() {
        ListenBookActivity l = listen("1001");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        tap(l, R.id.listen_book_mulu_tv);
        row(R.id.listen_catalogue_lv, 2).performClick();
        until(() -> service().isPlaying() && service().getChapterIndex() == 2);
        assertEquals(audio("1001", 3, 1), playing(service()));
        assertEquals(l.bookChapterBeans.get(2).getTitle(), l.chapterTv.getText().toString());
    }

    @Test
    public void anotherBooksPageOpensAtItsOwnChapterWhileABookPlaysFurtherOn() {
        ListenBookActivity l = listen("1003");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        tap(l, R.id.listen_book_mulu_tv);
        // Jumps book 1003 to chapter index 5, past the end of book 1001, which has three chapters.
        row(R.id.listen_catalogue_lv, 5).performClick();
        until(() -> service().isPlaying() && service().getChapterIndex() == 5);
        tap(l, R.id.linsten_book_back_iv);
        opened.get(opened.size() - 1).pause().stop().destroy();

        ListenBookActivity other = listen("1001");  // 3 chapters
        assertEquals(other.bookChapterBeans.get(0).getTitle(), other.chapterTv.getText().toString());
        // The second book must open at its own chapter 0, not at the index the first book is still
        // playing.
        assertEquals(0, other.chapterPosition);
    }

    @Test
    public void aFinishedChapterMovesOn() {
        // A 5-second chapter ends during the wait, so playback moves on by itself.
        duration = 5_000;
        ListenBookActivity l = listen("1001");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> s.calls("audio/getBookAudio").size() == 2);
        // Request 1 is for the next chapter, chapter_num 2 being 1-based.
        assertEquals("2", s.calls("audio/getBookAudio").get(1).get("chapter_num"));
        until(() -> service().isPlaying() && service().getChapterIndex() == 1);
        assertEquals(l.bookChapterBeans.get(1).getTitle(), l.chapterTv.getText().toString());
    }

    @Test
    public void theEndOfChapterTimerStopsWithoutMovingOn() {
        // A 1-second chapter ends within the 2-second idle below.
        duration = 1_000;
        ListenBookActivity l = listen("1001");
        // -2 in listentime is the timer setting that stops when the chapter ends.
        SystemInfoStore.getInstance().put("listentime", -2);
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        idle(2_000);
        assertFalse(l.playing);
        assertEquals(0, service().getChapterIndex());
        // Only the first chapter was ever requested, so playback did not move on.
        assertEquals(1, s.calls("audio/getBookAudio").size());
    }

    @Test
    public void aFailedAudioRequestShowsTheErrorState() {
        ListenBookActivity l = listen("1001");
        // Voice 3 makes the audio request fail with the members-only message.
        SystemInfoStore.getInstance().putString("timbreid", "3");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> "该音色为会员专享".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(l.playing);
        assertFalse(service().isPlaying());
        // The failure also removes the service from the foreground and takes its notification
        // away.
        assertTrue(shadowOf(service()).isForegroundStopped() && shadowOf(service()).getNotificationShouldRemoved());
    }

    @Test
    public void anotherBookPlaysWithItsOwnChapters() {
        ListenBookActivity l = listen("1001");
        tap(l, R.id.listen_book_buttom_3);
        until(() -> service().isPlaying());
        tap(l, R.id.linsten_book_back_iv);
        opened.get(opened.size() - 1).pause().stop().destroy();

        ListenBookActivity other = listen("1003");
        tap(other, R.id.listen_book_buttom_3);
        // Waits for the second book's first file specifically, since the first book's audio may
        // still be loaded.
        until(() -> service().isPlaying() && audio("1003", 1, 1).equals(playing(service())));
        assertEquals(other.bookChapterBeans.get(0).getTitle(),
                shadowOf(service()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
    }
}
