/*
 * Event object with a type fixed at construction and an optional message and progress, which stay
 * null and 0 until their setters run.
 */
package app.bean.collection;

/**
 * 播放状态事件：1 总时长（progress），3 开始播放，4 停止/出错（msg），5 加载中，6 解锁收听，7、8 重新加载广告
 */
public class PlayEvent {
    public int type;
    public String msg;
    public int progress;

    public PlayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
