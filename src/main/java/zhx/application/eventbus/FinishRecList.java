/*
 * Carries whether the recommendation list page should close.
 */
package zhx.application.eventbus;

/**
 * EventBus 事件：通知国际航班推荐列表页关闭。
 */
public class FinishRecList {
    private final boolean close;

    public FinishRecList(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
