/*
 * Plays a book's chapter audio in a background Android service that has one MediaPlayer.
 * onStartCommand loads the book and, on its first start, its chapter list, and then runs the
 * intent's action. play picks the chapter, wrapping past either end, and gets its audio in one of
 * three ways: a local file, a stored ListenAudioBean, or an HTTP request for the audio URL.
 * playAudio prepares the player asynchronously. The integer playState (100 idle, 101 preparing,
 * 102 playing, 103 paused) decides what togglePlayPause, start, pause, stop and seekTo may do.
 * While playing, a handler tick re-posted every second saves "chapterIndex#position" for the book,
 * and start reads it back to resume.
 */
package com.pelsavo.novel.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.bean.collection.PlayEvent;
import app.player.listeners.PlayAudioTypeToken;
import app.player.listeners.PlayCallback;
import app.player.listeners.PlayHandler;
import app.player.listeners.PlayServiceBufferingListener;
import app.player.listeners.PlayServiceCompletionListener;
import app.player.listeners.PlayServiceErrorListener;
import app.player.listeners.PlayServiceInfoListener;
import app.player.listeners.PlayServicePreparedListener;
import app.player.listeners.PlayServiceSeekListener;
import app.player.listeners.PlayTickListener;
import playback.AudioFocusHelper;
import playback.FormatUtils;
import playback.PlayServiceLocator;
import playback.PlaybackListener;
import playback.PlaybackNotificationHelper;
import playback.PlaybackSessionManager;
import playback.SleepTimer;
import app.core2.EventReporter;
import app.core2.SystemInfoStore;

import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.db.FileUtils;
import com.pelsavo.novel.pagereader.utils.RxUtils;
import com.pelsavo.novel.receiver.AudioBroadcastReceiver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * All playback state sits in public fields so that the handler, listeners and callbacks created
 * with this instance can read and change it; the static helpers at the end reach the same fields.
 */
public class PlayService extends Service {

    /**
     * updateProgress calls it once per tick, only while playing, with the last buffering
     * percentage and the player position in milliseconds.
     */
    public interface ProgressListener {
        void onProgress(int bufferPercentage, int currentPosition);
    }

    /**
     * The new speed comes from the stored "speakingnum" value read by applyPlaybackSpeed, not from
     * the argument, and is applied only once an audio has been set; every path returns false.
     */
    public boolean onSpeedChanged(float speed) {
        if (null != currentAudio) {
            applyPlaybackSpeed();
        }

        return false;
    }

    /**
     * PlaybackParams exists only from API 23 (M), so nothing changes on older devices. A stored
     * value of 0 or below gives normal speed 1.0, while a stored 1.5 plays one and a half times as
     * fast.
     */
    public final void applyPlaybackSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (null != mediaPlayer) {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                float speed2 = SystemInfoStore.getInstance().getFloatValue("speakingnum");
                if (speed2 > 0) {
                    //存在播放速度的选项
                    playbackParams.setSpeed(speed2);
                } else {
                    //无播放速度选项，默认为1
                    playbackParams.setSpeed(1f);
                }
                // setPlaybackParams can throw when the player is in an unsuitable state or the
                // parameters are unsupported; the failure is only logged and playback goes on.
                try {
                    mediaPlayer.setPlaybackParams(playbackParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public AudioFocusHelper audioFocus;
    public PlaybackSessionManager notifier;
    public List<BookChapterBean> bookChapterBeans;
    public CollBookBean collBookBean;
    /**
     * -1 until a start intent or openBook sets it; it is used as a 0-based index into
     * bookChapterBeans.
     */
    public int chapterIndex = -1;
    /**
     * Set by playAudio and cleared by next and replay so that play looks the chapter's audio up
     * again; start refuses to run while it is null.
     */
    public ListenAudioBean currentAudio;
    // 100 空闲，101 准备中，102 播放中，103 暂停
    public int playState = 100;
    public MediaPlayer mediaPlayer;
    public PlaybackListener mListener;
    public ProgressListener progressListener;
    public boolean prepared = false;
    public final IntentFilter noisyFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
    /**
     * Registered for four actions in registerNoisyReceiver during onCreate and unregistered in
     * onDestroy.
     */
    public final AudioBroadcastReceiver noisyReceiver = new AudioBroadcastReceiver();
    public boolean wasStarted = false;
    /**
     * Read and raised by the listener classes through errorCountOf and incrementErrorCount;
     * setErrorCount resets it.
     */
    public int errorCount = 0;
    /**
     * Set back to 0 whenever setPlayMode changes the mode.
     */
    public int attemptCount = 0;
    public int playMode = 1;

    /**
     * Set once per service instance in onCreate and sent with every reported listening event.
     */
    public long startTime = 0;        // 启动服务时间戳
    public long stopTime = 0;         // 暂停或停止播放时的时间戳

    /**
     * Written through setBufferProgress and passed to ProgressListener on each tick.
     */
    public int bufferProgress=0;

    /**
     * Holds the chapter-list subscriptions so that onDestroy can dispose them and no late result
     * reaches a destroyed service.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Message 0 is the progress tick that updateProgress re-posts. start and pause empty the
     * queue, and onDestroy empties it and then nulls the handler.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PlayHandler(this);

    /**
     * Each listener is created once with this service and attached to the player again on every
     * playAudio call.
     */
    public MediaPlayer.OnPreparedListener onPreparedListener = new PlayServicePreparedListener(this);
    public MediaPlayer.OnCompletionListener onCompletionListener = new PlayServiceCompletionListener(this);
    public MediaPlayer.OnBufferingUpdateListener onBufferingListener = new PlayServiceBufferingListener(this);
    public MediaPlayer.OnSeekCompleteListener onSeekListener = new PlayServiceSeekListener(this);
    public MediaPlayer.OnErrorListener onErrorListener = new PlayServiceErrorListener(this);
    public MediaPlayer.OnInfoListener onInfoListener = new PlayServiceInfoListener(this);



    /**
     * Lets only one audio URL request run at a time. fetchAudioUrl clears it before sending, and
     * setFetchAllowed sets it again.
     */
    public boolean canFetchAudio = true;
    /**
     * play resets it to 1 before each fresh request; incrementFetchAttempts raises it.
     */
    public int fetchAttempts = 1;

    /**
     * The binder has no members, so a bound client gets no service reference from it;
     * notifyPlayback reaches the running instance through PlayServiceLocator.
     */
    public class LocalBinder extends Binder {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * Teardown runs in this order. The handler queue is emptied first so that no pending tick
     * calls updateProgress on a released player. Then the player is reset, released and nulled,
     * audio focus is returned, and the receiver from onCreate is unregistered. Finally the
     * notifications and the locator entry are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (handler != null) {
            // A null token removes every pending message and runnable.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        
        disposables.dispose();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        audioFocus.abandonFocus();
        notifier.release();
        unregisterReceiver(noisyReceiver);
        PlaybackNotificationHelper.get().cancelAll();
        PlayServiceLocator.get().setPlayService(null);
    }

    /**
     * A null intent, a missing "bookid" or an unknown book falls back to Service's default result.
     * Every accepted start returns START_NOT_STICKY, so the system does not recreate the service
     * after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }
        
        String bookId = intent.getStringExtra("bookid");
        if (TextUtils.isEmpty(bookId)) {
            return super.onStartCommand(intent, flags, startId);
        }
        
        // The comparison has to run before collBookBean is replaced; a different book drops the
        // old chapter list so that the new book's list gets loaded.
        if (collBookBean != null && !bookId.equals(collBookBean.get_id())) {
            bookChapterBeans = null;
        }
        collBookBean = BookRepository.getInstance().getCollBook(bookId);
        if (collBookBean == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        
        // Overwritten on every accepted start, even for the same book; a missing extra gives
        // chapter 0.
        chapterIndex = intent.getIntExtra("chapterPosition", 0);
        
        // The first start for a book loads its chapter list asynchronously and runs the action
        // only once it arrives; later starts for the same book act at once.
        if (bookChapterBeans != null) {
            handleAction(intent);
        } else {
            PlayEvent playEvent = new PlayEvent(5);
            EventBus.getDefault().post(playEvent);
            updateRecentChapter();
            loadChaptersAndPlay(intent);
        }
        
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = System.currentTimeMillis(); // 记录启动时间
        PlaybackNotificationHelper.get().init(this);  // ← 初始化通知管理器
        ensureMediaPlayer();
        initTimer();
        initNotifier();
        initAudioFocus();
        registerNoisyReceiver();
        initPhoneListener();
        // Published last so callers of notifyPlayback never reach a half-built service; onDestroy
        // clears it again.
        PlayServiceLocator.get().setPlayService(this);
    }

    public final void initTimer() {
    }

    public final void exitTimer() {
    }

    /**
     * Passes the service, its handler and a PlayTickListener bound to it to the SleepTimer
     * singleton; quit stops that timer.
     */
    public final void initPhoneListener() {
        SleepTimer.getInstance().init(this,handler, new PlayTickListener(this));
    }

    /**
     * Creates the player only when none exists, so both onCreate and every playAudio call can use
     * it.
     */
    public final void ensureMediaPlayer() {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        }
    }
    
    public final void initNotifier() {
        notifier = new PlaybackSessionManager(this);
    }

    public final void initAudioFocus() {
        audioFocus = new AudioFocusHelper(this);
    }

    /**
     * One receiver handles headphone unplugging ("becoming noisy"), screen on and off, and the
     * custom "cn.ycbjie.lock" action. It must be registered only once per instance so that the
     * single unregister in onDestroy matches it.
     */
    public final void registerNoisyReceiver() {
        // 创建自定义广播过滤器
        IntentFilter customFilter = new IntentFilter();
        customFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        customFilter.addAction("cn.ycbjie.lock");
        customFilter.addAction(Intent.ACTION_SCREEN_OFF);
        customFilter.addAction(Intent.ACTION_SCREEN_ON);
        
        registerReceiver(noisyReceiver, customFilter);
    }

    /**
     * 通知错误信息
     */
    public final void postError(String msg) {
        PlayEvent playEvent = new PlayEvent(4);
        playEvent.setMsg(msg);
        EventBus.getDefault().post(playEvent);

        exitTimer();

    }

    /**
     * On success, the list is stored and the captured intent's action runs. On error, the
     * BiConsumer gets a null list and ignores the throwable, so the list stays null and the next
     * start tries the load again.
     */
    public final void loadChaptersAndPlay(Intent intent) {
        Disposable disposable = BookRepository.getInstance().getBookChaptersInRx(collBookBean.get_id())
                .compose(RxUtils::toSimpleSingle)
                .subscribe((bookChapterBeans, throwable) -> {
                    if (bookChapterBeans != null) {
                        // The lambda parameter shadows the field, so this. is needed to store into
                        // the field.
                        this.bookChapterBeans =bookChapterBeans;
                        handleAction(intent);
                    }
                });
        
        disposables.add(disposable);
    }

    /**
     * An intent with no action does nothing, and so do "cn.ycbjie.lock" and unknown actions. For
     * example, launch with "TYPE_START_PAUSE" on a book's first start loads the chapters first and
     * then toggles.
     */
    public final void handleAction(Intent intent) {
        if (null == intent || intent.getAction() == null) {
            return;
        }
        
        switch (intent.getAction()) {
            case "TYPE_START_PAUSE":
                togglePlayPause();
                break;
            case "TYPE_NEXT":
                next();
                break;
            case "TYPE_PRE":
                prev();
                break;
            case "cn.ycbjie.lock":
                break;
        }
    }

    /**
     * 显示当前章节的通知
     */
    public final void updateRecentChapter() {
        try {
            if (bookChapterBeans != null && collBookBean != null) {
                PlaybackNotificationHelper.get().startForegroundNotification(collBookBean, bookChapterBeans.get(chapterIndex).getTitle());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses by state. Preparing stops, which abandons the prepare; playing pauses; paused
     * resumes; idle plays the current chapter. The first two report event 3 with the chapter
     * number counted from 1, so chapterIndex 4 is reported as "5".
     */
    public void togglePlayPause() {
        if (isPreparing()) {
            stop();
            stopTime = System.currentTimeMillis();            
            EventReporter.startEventTaskE(3, "" + startTime, collBookBean.get_id(), "" + (chapterIndex + 1), "" + stopTime);

        } else if (isPlaying()) {
            pause();
            stopTime = System.currentTimeMillis();            
            EventReporter.startEventTaskE(3, "" + startTime, collBookBean.get_id(), "" + (chapterIndex + 1), "" + stopTime);
        } else if (isPaused()) {
            start();
        } else {
            play(getChapterIndex());
        }
    }

    /**
     * Does nothing until the chapter list has loaded.
     */
    public void play(int position) {
        if (bookChapterBeans == null) {
            return;
        }
        
        // Out-of-range indexes wrap around. With 10 chapters, prev from 0 asks for -1 and gets 9,
        // and next from 9 asks for 10 and gets 0.
        if (position < 0) {
            position = bookChapterBeans.size() - 1;
        } else if (position >= bookChapterBeans.size()) {
            position = 0;
        }
        
        chapterIndex = position;
        ListenAudioBean audioBean=BookRepository.getInstance().getListenAudioBean(getAudioId(bookChapterBeans.get(chapterIndex)));
        
        PlayEvent playEvent = new PlayEvent(5);
        EventBus.getDefault().post(playEvent);
        updateRecentChapter();
        String path = FileUtils.getAudioPath(collBookBean.get_id(), getAudioId(bookChapterBeans.get(chapterIndex)));
        // A local file always wins. If no bean is stored yet, one is built from the chapter and
        // saved, so later plays find it in the repository.
        if(new File(path).exists()){
            if (null == audioBean) {
                audioBean = new ListenAudioBean();
                audioBean.set_id(getAudioId(bookChapterBeans.get(chapterIndex)));
                audioBean.setTitle(bookChapterBeans.get(chapterIndex).getTitle());
                audioBean.setBookId(collBookBean.get_id());
                audioBean.setTimbre_id(SystemInfoStore.getInstance().getStringValue("timbreid"));
                audioBean.setChapter_num(bookChapterBeans.get(chapterIndex).getChapter_num());

                audioBean.setAudio_url(path);
                // Size and duration are estimated from the chapter's word count and the selected
                // timbre, not measured from the file.
                audioBean.setSize(FormatUtils.formatSize(bookChapterBeans.get(chapterIndex).getWords(), SystemInfoStore.getInstance().getStringValue("timbreid")));
                audioBean.setLongtime(FormatUtils.getDurationMillis(bookChapterBeans.get(chapterIndex).getWords(), SystemInfoStore.getInstance().getStringValue("timbreid")));

                BookRepository.getInstance().saveListenAudioBean(audioBean);
            }

            playAudio(audioBean);
        }else {
            // With no file and no stored bean, the audio URL is requested over HTTP; any other
            // case streams from the stored bean's URL.
            if (null == audioBean) {
                fetchAttempts = 1;
                fetchAudioUrl(collBookBean.get_id(), bookChapterBeans.get(chapterIndex));
            } else {
                playAudio(audioBean);
            }
        }


    }

    /**
     * Joins book id, chapter number and timbre id with no separator. Book "b1", chapter 12 and
     * timbre "7" give "b1127", so each voice has its own database key and local path.
     */
    public final String getAudioId(BookChapterBean bookChapterBean) {
        return collBookBean.get_id() + bookChapterBean.getChapter_num()+ SystemInfoStore.getInstance().getStringValue("timbreid");

    }



    /**
     * currentAudio is assigned before the null check, so a null bean also clears it. onSeek tells
     * the listener which chapter is now loading.
     */
    public void playAudio(ListenAudioBean audioBean) {
        this.currentAudio = audioBean;
        if (null == currentAudio) {
            PlayEvent playEvent = new PlayEvent(4);
            exitTimer();
            playEvent.setMsg("播放异常");
            EventBus.getDefault().post(playEvent);
            return;
        }
        if (null != mListener) {
            mListener.onSeek(chapterIndex);
        }

        ensureMediaPlayer();
        try {
            // setDataSource is only allowed in the MediaPlayer idle state, which reset returns the
            // player to from any earlier state.
            mediaPlayer.reset();
            String path = FileUtils.getAudioPath(collBookBean.get_id(), getAudioId(bookChapterBeans.get(chapterIndex)));
            File file = new File(path);
            // A local file found here is used in place of the bean's URL.
            if (file.exists()) {
                mediaPlayer.setDataSource(path);
            } else {
                // 设置音频流类型，确保使用媒体音量
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(this.currentAudio.getAudio_url());
            }
            
            // prepareAsync returns at once. The state stays 101 until the prepared listener runs,
            // and only then can start move it to 102.
            mediaPlayer.prepareAsync();
            this.playState = 101;
            
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnBufferingUpdateListener(onBufferingListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnSeekCompleteListener(onSeekListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnInfoListener(onInfoListener);

            applyPlaybackSpeed();
            
            // The foreground notification appears while the player is still preparing, using the
            // bean's title.
            PlaybackNotificationHelper.get().startForegroundPlaying(collBookBean, audioBean.getTitle());
            notifier.updatePlaybackState();
        } catch (IOException ex) {
            ex.printStackTrace();
            PlayEvent playEvent = new PlayEvent(4);
            exitTimer();
            playEvent.setMsg("播放异常_2");
            EventBus.getDefault().post(playEvent);
        }
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setListener(PlaybackListener listener) {
        this.mListener = listener;
    }

    public void openBook(CollBookBean collBookBean, int chapterIndex) {
        // Computed before the field is replaced; a null current book counts as the same book.
        boolean otherBook = this.collBookBean != null && !this.collBookBean.get_id().equals(collBookBean.get_id());
        this.collBookBean = collBookBean;
        this.chapterIndex = chapterIndex;
        stop();
        exitTimer();
        // Another book's chapter list is dropped, so the next start loads this book's own.
        if (otherBook) bookChapterBeans = null;
        
        // Posted after stop, so code 4 goes out even when nothing was playing.
        PlayEvent playEvent = new PlayEvent(4);
        EventBus.getDefault().post(playEvent);
    }

    /**
     * In the idle state it returns at once and posts nothing. Otherwise it pauses (updating the
     * notification and the listener), posts code 4 and resets the player, so the next play must
     * set a data source again.
     */
    public void stop() {
        if (isDefault()) {
            return;
        }

        pause();
        PlayEvent playEvent = new PlayEvent(4);
        EventBus.getDefault().post(playEvent);


        exitTimer();
        
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            this.playState = 100;
        }
    }

    public boolean isDefault() {
        return playState == 100;
    }

    /**
     * The index may go past the last chapter; play then wraps it to 0.
     */
    public void next() {
        if (bookChapterBeans == null) {
            return;
        }
        
        this.currentAudio = null;
        stop();
        
        chapterIndex++;
        play(chapterIndex);
    }
    
    /**
     * 重新播放当前章节
     */
    public void replay() {
        if (bookChapterBeans == null) {
            return;
        }
        
        stop();
        this.currentAudio = null;
        
        play(chapterIndex);
    }

    /**
     * Emptying the handler queue stops the once-a-second progress ticks until start posts message
     * 0 again.
     */
    public void pause() {
        if (null != mediaPlayer) {
            mediaPlayer.pause();
            this.playState = 103;
            if (handler != null){
                handler.removeCallbacksAndMessages(null);
                handler.removeMessages(0);
            }
            if (null != mListener) {
                mListener.onEnd();
            }
            PlaybackNotificationHelper.get().updateNotification(collBookBean, bookChapterBeans.get(chapterIndex).getTitle());

            if (wasStarted) {
                wasStarted = false;
            }
            
            notifier.updatePlaybackState();
        }
    }

    /**
     * stopSelf leads to onDestroy, which releases the player and the receiver.
     */
    public void quit() {
        stop();
        SleepTimer.getInstance().stop();
        
        stopSelf();
    }

    public void prev() {
        if (bookChapterBeans == null) {
            return;
        }
        
        this.currentAudio = null;
        stop();
        
        chapterIndex--;
        play(chapterIndex);
    }

    /**
     * Seeking is only attempted while playing or paused, because the player has no loaded media
     * when idle and may still be preparing. The listener gets the target time in milliseconds
     * through onVolume.
     */
    public void seekTo(int time) {
        if (isPlaying() || isPaused()) {
            mediaPlayer.seekTo(time);
            
            if (null != mListener) {
                mListener.onVolume(time);
            }
            
            notifier.updatePlaybackState();
        }
    }
    // === 读取保存的播放进度（格式：章节索引#位置） ===
public final int getSavedPosition() {
    int position = 0;
     try {

         String s = SystemInfoStore.getInstance().getStringValue(collBookBean.get_id()+ "playlistenpro");
         if (!TextUtils.isEmpty(s)) {
             String[] split = s.split("#");
             if(split.length==2 && Integer.parseInt(split[0])==chapterIndex)
                 position = Integer.parseInt(split[1]);
         }
     } catch (Exception e) {
         e.printStackTrace();
     }


    return position;

}

    /**
     * 更新播放进度并保存当前位置，每秒调度一次
     */
    public final void updateProgress() {
        if (isPlaying() && null != mListener) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            mListener.onVolume(currentPosition);
            if (null != collBookBean) {
                SystemInfoStore.getInstance().putString(collBookBean.get_id() + "playlistenpro", chapterIndex + "#" + currentPosition);
            }
        }
        if (isPlaying()) {
            ProgressListener progressListener = this.progressListener;
            if (null != progressListener) {
                progressListener.onProgress(bufferProgress, mediaPlayer.getCurrentPosition());
            }
        }
        handler.sendEmptyMessageDelayed(0, 1000L);
    }

    public boolean isPreparing() {
        return playState == 101;
    }

    public boolean isPaused() {
        return playState == 103;
    }

    /**
     * Runs only from the preparing or paused state with a current audio and an index inside the
     * list; a null list passes that last check.
     */
    public final void start() {
        if (!(isPreparing() || isPaused())) {
            return;
        }
        
        if (null == currentAudio) {
            return;
        }
        
        if (null != bookChapterBeans && bookChapterBeans.size() <= chapterIndex) {
            return;
        }
        
        // Nothing starts unless audio focus is granted.
        if (audioFocus.requestFocus()) {
            if (null != mediaPlayer && handler != null) {
                mediaPlayer.start();
                  // Event 1 carries the service start time and the chapter number counted from 1.
                  EventReporter.startListenEvent(1, "" + startTime, collBookBean.get_id(), "" + (chapterIndex + 1));
                this.playState = 102;

                if (handler != null){
                    // The queue is emptied before message 0 is sent, so only one tick loop runs.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(0);
                }

                if (null != mListener) {
                    mListener.onStart();
                }
                
                // 使用 PlaybackNotificationHelper 显示播放通知
                PlaybackNotificationHelper.get().startForegroundPlaying(collBookBean,bookChapterBeans.get(chapterIndex).getTitle());

                
                // 标记是否已开始播放
                if (!wasStarted) {
                    wasStarted = true;
                }
                
                // 更新 MediaSession 播放状态
                notifier.updatePlaybackState();
                
                // 恢复上次播放位置
                int position = getSavedPosition();
                // Every successful start, including a resume from pause, seeks to the position
                // saved by the last tick. For example, "2#61000" seeks to 61000 ms when
                // chapterIndex is 2.
                if (position > 0) {
                    seekTo(position);
                }

            }
        }
    }
    
    /**
     * 设置播放模式
     */
    public void setPlayMode(int mode) {
        this.playMode = mode;
        this.attemptCount = 0;

    }
    
    /**
     * 获取当前播放模式
     */
    public int getPlayMode() {
        return playMode;
    }
    
    /**
     * 获取启动时间
     * @return 启动时间戳
     */
    public long getStartTime() {
        return startTime;
    }
    
    /**
     * 获取停止时间
     * @return 停止时间戳
     */
    public long getStopTime() {
        return stopTime;
    }

    /**
     * 获取当前章节索引
     * @return 当前章节索引
     */
    public int getChapterIndex() {
        return chapterIndex;
    }
    
    /**
     * 获取当前播放位置
     * @return 当前播放位置（毫秒）
     */
    public long getCurrentPosition() {
        // Idle and preparing states report 0 because the player has no valid position then.
        if (isPlaying() || isPaused()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }


    public boolean isPlaying(){
        return playState == 102;
    }
    
    /**
     * 获取当前缓冲进度
     * @return 缓冲进度（0-100）
     */
    public int getBufferProgress() {
        return bufferProgress;
    }

    /**
     * 检查是否允许获取新的音频URL
     * @return 如果允许获取返回true，否则返回false
     */
    public boolean isFetchAllowed() {
        // Reads the same flag as canOperate; it is false while a fetchAudioUrl request is running.
        return canFetchAudio;
    }

    /**
     * 获取当前书
     * @return 当前书籍对象
     */
    public CollBookBean getCollBook3() {
        return collBookBean;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * 音频地址请求失败时收起播放通知
     */
    public void clearNotification() {
        PlaybackNotificationHelper.get().cancelAll();
    }

    public void onTimerTick() {
        notifier.updatePlaybackState();
    }

    /**
     * 上一章的音频地址还在请求中时不接受新的切换
     */
    public boolean canOperate() {
        return canFetchAudio;
    }

    /**
     * Only the current book counts. While playing, a different chapter starts at once; otherwise
     * only the index is stored for the next play.
     */
    public void onChapterSelected(String bookId, int position) {
        if (collBookBean != null && bookId.equals(collBookBean.get_id())) {
            if (isPlaying()) {
                if (position != chapterIndex) {
                    play(position);
                }
            } else {
                chapterIndex = position;
            }
        }
    }

    /**
     * The report uses the stopTime recorded by the last toggle-driven pause or stop, or 0 if there
     * was none.
     */
    public void quitAndReport(String bookId, int position) {
        stop();
        stopSelf();
        EventReporter.startEventTaskE(4, "" + startTime, bookId, "" + (position + 1), "" + stopTime);
    }

    /**
     * The flag is cleared before sending, so a second call returns at once until setFetchAllowed
     * sets it again. PlayCallback receives the chapter and the book id for the reply.
     */
    public void fetchAudioUrl(String bookId, BookChapterBean bean) {
        if (!canFetchAudio) {
            return;
        }
        canFetchAudio = false;
        HashMap map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("chapter_num", bean.getChapter_num());
        map.put("voice_id", SystemInfoStore.getInstance().getStringValue("timbreid"));
        HttpCall.create().get(map, HttpContents.GETAUDIO_URL, new PlayAudioTypeToken(this), new PlayCallback(this, bean, bookId));
    }

    /**
     * Does nothing when no instance is published, for example before onCreate finishes or after
     * onDestroy.
     */
    public static void notifyPlayback(String bookId, int position) {
        if (PlayServiceLocator.get().getPlayService() != null) {
            PlayServiceLocator.get().getPlayService().onChapterSelected(bookId, position);
        }
    }

    public static void startWithAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    /**
     * Adds the "bookid" and "chapterPosition" extras that onStartCommand reads before it runs the
     * action.
     */
    public static void launch(Context context, String action, String bookId, int chapterPosition) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        intent.putExtra("bookid", bookId);
        intent.putExtra("chapterPosition", chapterPosition);
        context.startService(intent);
    }

    // 供监听器等外部类访问服务内部状态
    public static int errorCountOf(PlayService service) {
        return service.errorCount;
    }

    /**
     * Increments first and returns the new value, so a count of 2 returns 3.
     */
    public static int incrementErrorCount(PlayService service) {
        return ++service.errorCount;
    }

    public static int attemptCountOf(PlayService service) {
        return service.attemptCount;
    }

    public static int bufferProgressOf(PlayService service) {
        return service.bufferProgress;
    }

    public static int incrementAttemptCount(PlayService service) {
        return ++service.attemptCount;
    }

    public static MediaPlayer mediaPlayerOf(PlayService service) {
        return service.mediaPlayer;
    }

    public static void invokeExitTimer(PlayService service) {
        service.exitTimer();
    }

    public static ListenAudioBean currentAudioOf(PlayService service) {
        return service.currentAudio;
    }

    public static int fetchAttemptsOf(PlayService service) {
        return service.fetchAttempts;
    }

    public static int incrementFetchAttempts(PlayService service) {
        return ++service.fetchAttempts;
    }

    public static int playModeOf(PlayService service) {
        return service.playMode;
    }

    public static long startTimeOf(PlayService service) {
        return service.startTime;
    }

    public static CollBookBean collBookOf(PlayService service) {
        return service.collBookBean;
    }

    public static int chapterIndexOf(PlayService service) {
        return service.chapterIndex;
    }

    public static long stopTimeOf(PlayService service) {
        return service.stopTime;
    }

    public static void invokeUpdateProgress(PlayService service) {
        service.updateProgress();
    }

    public static PlaybackListener listenerOf(PlayService service) {
        return service.mListener;
    }

    public static void invokeStart(PlayService service) {
        service.start();
    }

    /**
     * These setters return the value they were given, so callers can use them inside an
     * expression.
     */
    public static int setBufferProgress(PlayService service, int bufferProgress) {
        service.bufferProgress = bufferProgress;
        return bufferProgress;
    }

    public static int setAttemptCount(PlayService service, int attemptCount) {
        service.attemptCount = attemptCount;
        return attemptCount;
    }

    public static void invokePostError(PlayService service, String msg) {
        service.postError(msg);
    }

    /**
     * Passing true lets fetchAudioUrl send its next request.
     */
    public static boolean setFetchAllowed(PlayService service, boolean canFetchAudio) {
        service.canFetchAudio = canFetchAudio;
        return canFetchAudio;
    }

    public static String audioIdOf(PlayService service, BookChapterBean bean) {
        return service.getAudioId(bean);
    }

}
