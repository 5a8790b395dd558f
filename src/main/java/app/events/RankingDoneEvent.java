/*
 * Carries a single int index. setIndex changes it in place, so one instance can be reused for
 * successive events.
 */
package app.events;

/**
 * 首页榜单事件：0 加载结束，2 切到首个标签，3 回到顶部
 */
public class RankingDoneEvent {
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
