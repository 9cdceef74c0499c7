package zhx.application.common.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The single row a RecyclerAdapter shows instead of its list while it loads, when the list is
 * empty, or after loading failed: one view per state (RecyclerAdapter.LOADING, EMPTY, ERROR). A
 * tap on the empty or error view tells the OnLoadListener (to load again).
 */
public class LoadHolder {

    /**
     * Exactly one of layoutIds and views is set. Each has three entries in LOADING, EMPTY, ERROR
     * order.
     */
    private final int[] layoutIds;
    private final View[] views;
    /**
     * Starts as LOADING, so the first bind shows the loading view.
     */
    private int status = RecyclerAdapter.LOADING;
    private RecyclerAdapter.OnLoadListener onLoadListener;

    private LoadHolder(int[] layoutIds, View[] views) {
        this.layoutIds = layoutIds;
        this.views = views;
    }

    public static LoadHolder create(int loadingId, int emptyId, int errorId) {
        return new LoadHolder(new int[]{loadingId, emptyId, errorId}, null);
    }

    public static LoadHolder create(View loadingView, View emptyView, View errorView) {
        return new LoadHolder(null, new View[]{loadingView, emptyView, errorView});
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Shown only at the next onBindHolder; the row must be bound again for it to appear.
        this.status = status;
    }

    public void setOnLoadListener(RecyclerAdapter.OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public RecyclerHolder onCreateHolder(ViewGroup parent) {
        return RecyclerHolder.create(stateRow(parent, layoutIds, views));
    }

    public void onBindHolder(RecyclerHolder holder) {
        ViewGroup row = (ViewGroup) holder.getItemView();
        showState(row, status);
        // These are set on every bind. setOnClickListener replaces the view's single listener, so
        // listeners do not pile up.
        row.getChildAt(1).setOnClickListener(v -> {
            if (onLoadListener != null) onLoadListener.onLoadEmpty();
        });
        row.getChildAt(2).setOnClickListener(v -> {
            if (onLoadListener != null) onLoadListener.onLoadError();
        });
    }

    /**
     * A full-width row holding the three state views, one per state in LOADING, EMPTY, ERROR order.
     */
    static ViewGroup stateRow(ViewGroup parent, int[] layoutIds, View[] views) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) {
            // Given views are reused as they are. With layout ids, each row inflates its own
            // copies.
            View view = views != null ? views[i] : LayoutInflater.from(parent.getContext()).inflate(layoutIds[i], row, false);
            // A given view may still sit in an earlier row. A view can have only one parent, so it
            // is taken out first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            row.addView(view);
        }
        return row;
    }

    /**
     * Shows the child for the status (LOADING, EMPTY, ERROR are 1, 2, 3) and hides the others.
     */
    static void showState(ViewGroup row, int status) {
        for (int i = 0; i < 3; i++) {
            // A status outside 1 to 3 hides all three views.
            row.getChildAt(i).setVisibility(i == status - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
