package zhx.application.view.swiperefreshandload;

/** Which pulls a SwipeRefreshLayout takes: down at the top (refresh), up at the bottom (load more), or both. */
public enum SwipeRefreshLayoutDirection {
    /**
     * TOP only refreshes, BOTTOM only loads more, and BOTH takes either.
     */
    TOP,
    BOTTOM,
    BOTH
}
