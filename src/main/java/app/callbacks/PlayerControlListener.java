package app.callbacks;

/**
 * 听书底栏按钮：onPrepared 上一章，onPause 后退 15 秒，onResume 快进 15 秒，onStop 播放/暂停，onNext 下一章
 */
public interface PlayerControlListener {
    void onPrepared();

    void onPause();

    void onResume();

    void onStop();

    void onNext();
}
