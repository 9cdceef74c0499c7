package zhx.application.common.recycler;

import android.view.View;
import android.view.ViewGroup;

/**
 * The last row of a RecyclerAdapter that loads more as it is scrolled to the end: one view per
 * state (RecyclerAdapter.LOADING, EMPTY = nothing more, ERROR). A tap on the error view tells the
 * OnLoadMoreListener (to try again).
 */
public class LoadMoreHolder {

    private final int[] layoutIds;
    private final View[] views;
    /**
     * Starts as LOADING, so the end row shows the loading view until the status changes.
     */
    private int status = RecyclerAdapter.LOADING;
    private RecyclerAdapter.OnLoadMoreListener onLoadMoreListener;

    private LoadMoreHolder(int[] layoutIds, View[] views) {
        this.layoutIds = layoutIds;
        this.views = views;
    }

    public static LoadMoreHolder create(int loadingId, int emptyId, int errorId) {
        return new LoadMoreHolder(new int[]{loadingId, emptyId, errorId}, null);
    }

    public static LoadMoreHolder create(View loadingView, View emptyView, View errorView) {
        return new LoadMoreHolder(null, new View[]{loadingView, emptyView, errorView});
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Shown only at the next onBindHolder.
        this.status = status;
    }

    public void setOnLoadMoreListener(RecyclerAdapter.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public RecyclerHolder onCreateHolder(ViewGroup parent) {
        // This is the same three-child row as LoadHolder, so the child order that showState relies
        // on holds here too.
        return RecyclerHolder.create(LoadHolder.stateRow(parent, layoutIds, views));
    }

    public void onBindHolder(RecyclerHolder holder) {
        ViewGroup row = (ViewGroup) holder.getItemView();
        LoadHolder.showState(row, status);
        // Only the error view responds to taps. The empty (nothing more) view does nothing.
        row.getChildAt(2).setOnClickListener(v -> {
            if (onLoadMoreListener != null) onLoadMoreListener.onLoadMoreError();
        });
    }
}
