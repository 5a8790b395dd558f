/*
 * A process-wide holder for the current PlayService reference. getPlayService returns null until a
 * service is set, and again once null is set.
 */
package playback;

import com.pelsavo.novel.service.PlayService;

/**
 * 正在运行的播放服务；服务创建时登记，销毁时清空
 */
public class PlayServiceLocator {
    public static PlayServiceLocator instance = new PlayServiceLocator();
    public PlayService playService;

    public static PlayServiceLocator get() {
        return instance;
    }

    public PlayService getPlayService() {
        return playService;
    }

    public void setPlayService(PlayService playService) {
        this.playService = playService;
    }
}
