/*
 * Adapts a list of items of type T to a RecyclerView. It adds up to four extra rows: a full-screen
 * placeholder for loading, empty or error states, a header, a footer and a load-more row. Every
 * adapter position goes through the isLoadView, isHeaderHolder, isFooterHolder and isLoadMoreView
 * checks before it is treated as a data row, and a data row's index drops by one when a header
 * exists. Subclasses supply the data-row holders through onCreateRecyclerHolder and
 * onBindRecyclerHolder. The mIsShowContent and mCanLoadingMore flags decide which rows exist and
 * when the load-more callback may fire.
 */
package zhx.application.common.recycler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的适配器
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerHolder> extends RecyclerView.Adapter<VH> {
    /**
     * View types for the extra rows; onCreateViewHolder routes these values to the matching
     * holder, so getRecyclerItemViewType must not return any of them for data rows.
     */
    private static final int TYPE_LOAD = 0x1000;
    private static final int TYPE_HEADER = 0x1001;
    private static final int TYPE_FOOTER = 0x1002;
    private static final int TYPE_LOADMORE = 0x1003;

    /**
     * Status values stored in the load and load-more holders; onLoadingMore fires only while the
     * load-more holder reports LOADING.
     */
    public static final int LOADING = 0x00000001;
    public static final int EMPTY = 0x00000002;
    public static final int ERROR = 0x00000003;

    // 是否显示内容
    private boolean mIsShowContent;
    // 是否可以加载更多
    private boolean mCanLoadingMore;
    // 动画类型
    private AnimatorType mAnimatorType;
    // 最后一个动画位置
    private int mLastPosition;
    // 动画效果是否执行一次
    private boolean isAnimatorFirstOnly;
    // 动画持续时间
    private long mAnimatorDuration;
    // 动画插值器
    private Interpolator mAnimatorInterpolator;

    // 加载占位布局
    private LoadHolder mLoadHolder;
    /**
     * Holder for the trailing load-more row; it exists in the list only when hasLoadMoreView is
     * true.
     */
    private LoadMoreHolder mLoadMoreHolder;
    // 头部视图
    private ItemHolder mHeaderHolder;
    // 尾部视图
    private ItemHolder mFooterHolder;

    /**
     * Handed to the load holder by the show*View methods, so it must be set before they are called
     * to reach the holder.
     */
    private OnLoadListener mOnLoadListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Item and child listeners are read by views wired in onBindViewHolder and
     * registerChild*Listener.
     */
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;
    protected OnChildClickListener<T> onChildClickListener;
    protected OnChildLongClickListener<T> onChildLongClickListener;

    /**
     * May be the caller's own list: setDatas stores the reference it receives, so later changes to
     * that list show through the adapter.
     */
    private List<T> mDatas;

    /**
     * Starts with no animation, one-time animation per position, a 300 ms linear default, and
     * content hidden, so a load holder set later shows its placeholder at once.
     */
    public RecyclerAdapter() {
        isAnimatorFirstOnly = true;
        mAnimatorType = AnimatorType.NOANIMATOR;
        mAnimatorDuration = 300L;
        mAnimatorInterpolator = new LinearInterpolator();

        // -1 lets position 0 count as never animated.
        mLastPosition = -1;
        mDatas = new ArrayList<>();

        mIsShowContent = false;
        mCanLoadingMore = false;
    }

    /**
     * A null list empties the adapter. A non-empty list shows content and re-arms load-more,
     * switching the load-more row to LOADING if a holder exists. An empty list, when a load holder
     * exists, shows the empty placeholder instead.
     */
    public void setDatas(List<T> datas) {
        if (datas == null) {
            clearDatas();
        } else {
            mCanLoadingMore = true;
            mDatas = datas;
            if (datas.size() > 0) {
                mIsShowContent = true;
                if (mLoadMoreHolder != null) {
                    showLoadingMoreView();
                }
            } else {
                if (mLoadHolder != null) {
                    showEmptyView();
                }
            }
        }
        // Rows may change in type as well as in count, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Takes a data index, not an adapter position; callers subtract one first when a header
     * exists.
     */
    public T getData(int position) {
        return mDatas.get(position);
    }

    /**
     * Appends one item. While the placeholder is showing, the single placeholder row must give way
     * to real rows, so the content flag is set and everything refreshes.
     */
    public void addData(T data) {
        if (data == null)
            return;

        mCanLoadingMore = true;
        mDatas.add(data);
        if (hasLoadView()) {
            mIsShowContent = true;
            notifyDataSetChanged();
            return;
        }
        // The new item's adapter position: with n items after the add, the data index is n-1 and
        // the position is n with a header. For example, 3 items plus a header give position 3.
        notifyItemInserted(hasHeaderHolder() ? getRecyclerItemCount() : getRecyclerItemCount() - 1);
    }

    /**
     * Ignores null and positions past the end; inserting into an empty list goes through
     * addData(T) so the placeholder case is handled.
     */
    public void addData(T data, int position) {
        if (data == null || position > mDatas.size())
            return;
        if (mDatas.size() == 0) {
            addData(data);
        } else {
            mCanLoadingMore = true;
            mDatas.add(position, data);
            // Converts the data index to an adapter position by skipping the header row.
            notifyItemInserted(hasHeaderHolder() ? position + 1 : position);
        }
    }

    /**
     * Copies the incoming list before adding it. An empty adapter takes the copy through setDatas,
     * which also sets up the content, empty and load-more states.
     */
    public void addDatas(List<T> data) {
        if (data == null || data.size() == 0)
            return;
        if (mDatas.size() == 0) {
            mCanLoadingMore = true;
            setDatas(new ArrayList<>(data));
        } else {
            mCanLoadingMore = true;
            List<T> datas = new ArrayList<>(data);
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by equality, so the first equal item goes, while the row removed on screen comes
     * from the holder's current adapter position.
     */
    public void removeData(RecyclerHolder holder, T t) {
        mCanLoadingMore = true;
        mDatas.remove(t);
        // When the last item goes, the placeholder and load-more rows may appear or vanish, so a
        // full refresh replaces the single-row removal.
        if (mDatas.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(holder.getAdapterPosition());
        }
    }

    /**
     * Empties the data and hides content, which brings back the placeholder row when a load holder
     * is set.
     */
    public void clearDatas() {
        mCanLoadingMore = true;
        // clear can throw on lists that do not support removal, such as a fixed-size list passed
        // to setDatas; a fresh list replaces it then.
        try {
            mDatas.clear();
        } catch (Exception e) {
            mDatas = new ArrayList<>();
        }
        mIsShowContent = false;
        notifyDataSetChanged();
    }

    /**
     * 设置动画效果是否执行一次
     *
     * @param first
     */
    public void setAnimatorFirstOnly(boolean first) {
        // When true, onBindViewHolder animates a position only the first time it moves past the
        // highest position animated so far.
        this.isAnimatorFirstOnly = first;
    }

    /**
     * 设置动画效果
     *
     * @param animatorType
     */
    public void setAnimator(AnimatorType animatorType) {
        // Keeps the 300 ms default duration.
        this.setAnimator(animatorType, 300L);
    }

    /**
     * 设置动画效果
     *
     * @param animatorType
     * @param duration
     */
    public void setAnimator(AnimatorType animatorType, long duration) {
        this.setAnimator(animatorType, duration, null);
    }

    /**
     * 设置动画效果
     *
     * @param animatorType
     * @param duration
     * @param interpolator
     */
    public void setAnimator(AnimatorType animatorType, long duration, Interpolator interpolator) {
        // The interpolator is stored as given, including null from the shorter overloads.
        this.mAnimatorType = animatorType;
        this.mAnimatorDuration = duration;
        this.mAnimatorInterpolator = interpolator;
    }

    /**
     * Undoes any transform left by a previous animation on a recycled view. The scale,
     * translation, rotation and alpha are reset, and the pivot is centred on the measured size.
     */
    protected void clearAnimator(View view) {
        view.setAlpha(1);
        view.setScaleY(1);
        view.setScaleX(1);
        view.setTranslationY(0);
        view.setTranslationX(0);
        view.setRotation(0);
        view.setRotationY(0);
        view.setRotationX(0);
        view.setPivotY(view.getMeasuredHeight() / 2.0f);
        view.setPivotX(view.getMeasuredWidth() / 2.0f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }

    /**
     * Builds fresh animators for one view from mAnimatorType. Vertical slides start one item
     * height away, horizontal slides start one root-view width away, and scale-in grows from half
     * size on both axes.
     */
    protected Animator[] getAnimators(View view) {
        Animator[] animators;
        switch (mAnimatorType) {
            case SCALEIN:
                animators = new Animator[]{ObjectAnimator
                        .ofFloat(view, "scaleX", 0.5f, 1.0f),
                        ObjectAnimator
                                .ofFloat(view, "scaleY", 0.5f, 1.0f)};
                break;
            case SLIDEINTOP:
                animators = new Animator[]{ObjectAnimator
                        .ofFloat(view, "translationY", -view.getMeasuredHeight(), 0.0f)};
                break;
            case SLIDEINBOTTOM:
                animators = new Animator[]{ObjectAnimator
                        .ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f)};
                break;
            case SLIDEINLEFT:
                animators = new Animator[]{ObjectAnimator
                        .ofFloat(view, "translationX", -view.getRootView().getWidth(), 0.0f)};
                break;
            case SLIDEINRIGHT:
                animators = new Animator[]{ObjectAnimator
                        .ofFloat(view, "translationX", view.getRootView().getWidth(), 0.0f)};
                break;
            case NOANIMATOR:
            default:
                // An empty array makes the animation loop in onBindViewHolder do nothing.
                animators = new Animator[0];
                break;
        }
        return animators;
    }

    /**
     * 处理开启流式内容特殊布局
     */
    @Override
    public void onViewAttachedToWindow(VH holder) {
        // Only staggered grids carry per-item span flags; other layout managers skip this.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // The placeholder, header, footer and load-more rows always span every column; data
            // rows follow isStaggeredFullSpan.
            if (isLoadView(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            } else if (isHeaderHolder(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            } else if (isFooterHolder(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            } else if (isLoadMoreView(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            } else {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isStaggeredFullSpan());
            }
        }
    }

    /**
     * Sets up grid span sizes and the scroll listener that drives load-more; the layout manager is
     * captured once here.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isLoadView(position)) {
                        // The extra rows take the whole row width.
                        return gridLayoutManager.getSpanCount();
                    } else if (isHeaderHolder(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else if (isFooterHolder(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else if (isLoadMoreView(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        // Turns the adapter position into a data index before asking
                        // getGridSpanSize.
                        if (hasHeaderHolder())
                            position--;
                        return getGridSpanSize(getData(position), position);
                    }
                }
            });
        }
        // Both the idle state and each scroll step check for load-more; mCanLoadingMore keeps
        // repeated checks from firing the callback twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerAdapter.this.onLoadingMore(recyclerView, layoutManager);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerAdapter.this.onLoadingMore(recyclerView, layoutManager);
            }
        });
    }

    /**
     * 处理加载更多操作
     *
     * @param recyclerView recyclerView
     * @param layoutManager 布局管理器
     */
    @SuppressWarnings("unused")
    protected void onLoadingMore(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Fires only when a load-more row exists, a listener is set and that row is in LOADING.
        if (hasLoadMoreView() && mOnLoadMoreListener != null && mLoadMoreHolder.getStatus() == RecyclerAdapter.LOADING) {
            // The last adapter row, the load-more row itself, must be visible. For example, with
            // 20 items and no header or footer the count is 21, so it fires once position 20 is
            // visible. The flag is cleared so scrolling does not repeat the call until data
            // changes re-arm it.
            if (mCanLoadingMore && findLastVisibleItemPosition(layoutManager) == layoutManager.getItemCount() - 1) {
                mCanLoadingMore = false;
                mOnLoadMoreListener.onLoadMoreLoading();
            }
        }
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so grids use the first branch. Any other layout
     * manager yields -1, which matches no adapter position.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        int last = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span; the largest is the last visible
            // row.
            int[] last_positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            last = last_positions[0];
            for (int last_position : last_positions) {
                if (last_position > last) {
                    last = last_position;
                }
            }
        }
        return last;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each extra row is created by its own holder object; all other view types go to the
        // subclass.
        RecyclerHolder holder;
        switch (viewType) {
            case TYPE_LOAD:
                holder = mLoadHolder.onCreateHolder(parent);
                break;
            case TYPE_HEADER:
                holder = mHeaderHolder.onCreateHolder(parent);
                break;
            case TYPE_FOOTER:
                holder = mFooterHolder.onCreateHolder(parent);
                break;
            case TYPE_LOADMORE:
                holder = mLoadMoreHolder.onCreateHolder(parent);
                break;
            default:
                holder = onCreateRecyclerHolder(parent, viewType);
                break;
        }
        //noinspection unchecked
        return (VH) holder;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent parent
     * @param viewType viewType
     * @return RecyclerHolder
     */
    protected abstract RecyclerHolder onCreateRecyclerHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Extra rows are bound by their holders and get no click listeners or animation.
        if (isLoadView(position)) {
            mLoadHolder.onBindHolder(holder);
            return;
        }
        if (isHeaderHolder(position)) {
            mHeaderHolder.onBindHolder(holder);
            return;
        }
        if (isFooterHolder(position)) {
            mFooterHolder.onBindHolder(holder);
            return;
        }
        if (isLoadMoreView(position)) {
            mLoadMoreHolder.onBindHolder(holder);
            return;
        }
        if (onItemClickListener != null) {
            // The position is read when the click happens, so inserts and removals after binding
            // still map to the right item; one is subtracted to skip the header.
            holder.getItemView().setOnClickListener(v -> {
                final int newPosition;
                if (hasHeaderHolder()) {
                    newPosition = holder.getAdapterPosition() - 1;
                } else {
                    newPosition = holder.getAdapterPosition();
                }
                onItemClickListener.onItemClick(holder, getData(newPosition), newPosition);
            });
        }

        // Listeners are attached only when set before the row is bound; rows bound earlier pick
        // them up on their next bind.
        if (onItemLongClickListener != null) {
            holder.getItemView().setOnLongClickListener(v -> {
                final int newPosition;
                if (hasHeaderHolder()) {
                    newPosition = holder.getAdapterPosition() - 1;
                } else {
                    newPosition = holder.getAdapterPosition();
                }
                return onItemLongClickListener.onItemLongClick(holder, getData(newPosition), newPosition);
            });
        }
        final int newPosition;
        if (hasHeaderHolder()) {
            newPosition = holder.getAdapterPosition() - 1;
        } else {
            newPosition = holder.getAdapterPosition();
        }
        // The subclass receives the data index, not the adapter position.
        onBindRecyclerHolder(holder, getData(newPosition), newPosition);

        int adapterPosition = holder.getAdapterPosition();
        // With first-only on, a position at or below the highest one already animated is reset
        // rather than animated. For example, after rows 0 to 9 animate, mLastPosition is 9, so
        // scrolling back to row 3 resets it and row 10 animates next.
        boolean not_first = !isAnimatorFirstOnly || adapterPosition > this.mLastPosition;
        if (!not_first) {
            clearAnimator(holder.itemView);
        } else {
            Animator[] animators = getAnimators(holder.itemView);
            for (Animator anim : animators) {
                anim.setDuration(mAnimatorDuration).start();
                anim.setInterpolator(mAnimatorInterpolator);
            }
            // Records the highest position animated so far, which the first-only check compares
            // against.
            this.mLastPosition = adapterPosition;
        }
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder ViewHolder
     * @param item item
     * @param position 位置
     */
    protected abstract void onBindRecyclerHolder(VH holder, T item, int position);

    @Override
    public int getItemCount() {
        // While the placeholder shows, it is the only row. Otherwise, 5 items with header, footer
        // and load-more give 5 + 1 + 1 + 1 = 8.
        int count = 0;
        if (hasLoadView()) {
            count++;
        } else {
            count += getRecyclerItemCount();
            if (hasHeaderHolder())
                count++;
            if (hasFooterHolder())
                count++;
            if (hasLoadMoreView())
                count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the same order as in onBindViewHolder and the span lookup, so each
        // position gets one consistent role.
        if (isLoadView(position))
            return TYPE_LOAD;
        else if (isHeaderHolder(position))
            return TYPE_HEADER;
        else if (isFooterHolder(position))
            return TYPE_FOOTER;
        else if (isLoadMoreView(position))
            return TYPE_LOADMORE;
        else {
            // Subclass view types are asked with the data index.
            if (hasHeaderHolder())
                position--;
            return getRecyclerItemViewType(getData(position), position);
        }
    }

    /**
     * 改变Span大小
     *
     * @param item item
     * @param position 位置
     * @return int
     */
    protected int getGridSpanSize(T item, int position) {
        // Default of one column per data row in a grid; override to widen items.
        return 1;
    }

    /**
     * 获取item类型
     * @param item item
     * @param position 位置
     * @return int
     */
    public int getRecyclerItemViewType(T item, int position) {
        // Default single view type for data rows; overrides must avoid the TYPE_* values above.
        return 0;
    }

    /**
     * Null-safe count of data rows only, without the extra rows.
     */
    public int getRecyclerItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        } else
            return 0;
    }

    /**
     * 设置加载组件
     *
     * @param loadingId loadingId
     * @param emptyId emptyId
     * @param errorId errorId
     */
    @SuppressWarnings("WeakerAccess")
    public void setLoadHolder(int loadingId, int emptyId, int errorId) {
        // Builds the holder from layout ids.
        setLoadHolder(LoadHolder.create(loadingId, emptyId, errorId));
    }

    /**
     * 设置加载组件
     *
     * @param loadingView loadingView
     * @param emptyView emptyView
     * @param errorView errorView
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setLoadHolder(View loadingView, View emptyView, View errorView) {
        setLoadHolder(LoadHolder.create(loadingView, emptyView, errorView));
    }

    /**
     * 设置加载组件
     *
     * @param loadHolder loadHolder
     */
    @SuppressWarnings("WeakerAccess")
    public void setLoadHolder(LoadHolder loadHolder) {
        // Refreshes because the placeholder may now replace, or stop replacing, every other row.
        this.mLoadHolder = loadHolder;
        notifyDataSetChanged();
    }

    /**
     * 是否属于加载类型布局
     *
     * @return boolean
     */
    @SuppressWarnings("WeakerAccess")
    public boolean hasLoadView() {
        // The placeholder stands in for header, data, footer and load-more until content is shown.
        return !mIsShowContent && mLoadHolder != null;
    }

    /**
     * The position is not checked, since while the placeholder shows, getItemCount is 1 and
     * position 0 is the only row.
     */
    public boolean isLoadView(int position) {
        return hasLoadView();
    }

    /**
     * Setting the status, handing over the listener and then clearing data makes the placeholder
     * the single visible row in LOADING state.
     */
    public void showLoadingView() {
        if (mLoadHolder != null) {
            mLoadHolder.setStatus(LOADING);
            mLoadHolder.setOnLoadListener(mOnLoadListener);
            clearDatas();
        }
    }

    /**
     * Shows rows even when the list is empty, so header, footer and load-more can appear without
     * data.
     */
    public void showContentView() {
        mIsShowContent = true;
        notifyDataSetChanged();
    }

    /**
     * Same flow as showLoadingView with EMPTY status.
     */
    public void showEmptyView() {
        if (mLoadHolder != null) {
            mLoadHolder.setStatus(EMPTY);
            mLoadHolder.setOnLoadListener(mOnLoadListener);
            clearDatas();
        }
    }

    /**
     * Same flow as showLoadingView with ERROR status.
     */
    public void showErrorView() {
        if (mLoadHolder != null) {
            mLoadHolder.setStatus(ERROR);
            mLoadHolder.setOnLoadListener(mOnLoadListener);
            clearDatas();
        }
    }

    /**
     * 设置加载更多占据组件
     *
     * @param loadingId loadingId
     * @param emptyId emptyId
     * @param errorId errorId
     */
    @SuppressWarnings("unused")
    public void setLoadMoreHolder(int loadingId, int emptyId, int errorId) {
        // Builds the load-more holder from layout ids.
        setLoadMoreHolder(LoadMoreHolder.create(loadingId, emptyId, errorId));
    }

    /**
     * 设置加载更多占据组件
     *
     * @param loadingView loadingView
     * @param emptyView emptyView
     * @param errorView errorView
     */
    @SuppressWarnings("unused")
    public void setLoadMoreHolder(View loadingView, View emptyView, View errorView) {
        setLoadMoreHolder(LoadMoreHolder.create(loadingView, emptyView, errorView));
    }

    /**
     * 设置加载更多占据组件
     *
     * @param loadMoreHolder loadMoreHolder
     */
    @SuppressWarnings("WeakerAccess")
    public void setLoadMoreHolder(LoadMoreHolder loadMoreHolder) {
        // The holder must be non-null because its status is read at once; a LOADING holder re-arms
        // the load-more callback.
        this.mLoadMoreHolder = loadMoreHolder;
        if (loadMoreHolder.getStatus() == RecyclerAdapter.LOADING)
            mCanLoadingMore = true;
        notifyDataSetChanged();
    }

    /**
     * Drops the load-more row, so onLoadingMore stops firing.
     */
    public void removeLoadMoreView() {
        mLoadMoreHolder = null;
        notifyDataSetChanged();
    }

    /**
     * The load-more row exists once a holder is set and either content is shown or there is at
     * least one item.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean hasLoadMoreView() {
        if (mIsShowContent && mLoadMoreHolder != null) {
            return true;
        } else {
            return getRecyclerItemCount() != 0 && mLoadMoreHolder != null;
        }
    }

    /**
     * The load-more row is last, after any footer. For example, with 5 items, a header and a
     * footer, headCount is 3 and the row is at position 7, since 7 + 1 == 3 + 5.
     */
    public boolean isLoadMoreView(int position) {
        if (hasLoadMoreView()) {
            int headCount;
            if (hasHeaderHolder())
                headCount = 2;
            else
                headCount = 1;
            if (hasFooterHolder())
                headCount++;
            return position + 1 == headCount + getRecyclerItemCount();
        }
        return false;
    }

    /**
     * Re-enables automatic load-more through the LOADING status; the listener is handed to the
     * holder as well.
     */
    public void showLoadingMoreView() {
        if (mLoadMoreHolder != null) {
            mLoadMoreHolder.setStatus(LOADING);
            mLoadMoreHolder.setOnLoadMoreListener(mOnLoadMoreListener);
            notifyDataSetChanged();
        }
    }

    /**
     * A non-LOADING status stops onLoadingMore from firing until LOADING is set again.
     */
    public void showEmptyMoreView() {
        if (mLoadMoreHolder != null) {
            mLoadMoreHolder.setStatus(EMPTY);
            mLoadMoreHolder.setOnLoadMoreListener(mOnLoadMoreListener);
            notifyDataSetChanged();
        }
    }

    /**
     * Also stops automatic load-more, as EMPTY does.
     */
    public void showErrorMoreView() {
        if (mLoadMoreHolder != null) {
            mLoadMoreHolder.setStatus(ERROR);
            mLoadMoreHolder.setOnLoadMoreListener(mOnLoadMoreListener);
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unused")
    public void setHeaderHolder(ItemHolder holder) {
        // Adding or removing the header shifts every data position by one, so the whole list
        // refreshes.
        this.mHeaderHolder = holder;
        notifyDataSetChanged();
    }

    public void removeHeaderHolder() {
        mHeaderHolder = null;
        notifyDataSetChanged();
    }

    public boolean hasHeaderHolder() {
        return mHeaderHolder != null;
    }

    /**
     * The header is always adapter position 0.
     */
    public boolean isHeaderHolder(int position) {
        return hasHeaderHolder() && position + 1 == 1;
    }

    @SuppressWarnings("unused")
    public void setFooterHolder(ItemHolder holder) {
        this.mFooterHolder = holder;
        notifyDataSetChanged();
    }

    public void removeFooterHolder() {
        mFooterHolder = null;
        notifyDataSetChanged();
    }

    public boolean hasFooterHolder() {
        return mFooterHolder != null;
    }

    /**
     * The footer sits right after the data rows. With 5 items that is position 5, or position 6
     * when a header is present.
     */
    public boolean isFooterHolder(int position) {
        // Counts data rows plus the header row, if any.
        return hasFooterHolder() && position == (hasHeaderHolder() ? getRecyclerItemCount() + 1 : getRecyclerItemCount());
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected boolean isStaggeredFullSpan() {
        // Override to make data rows span every column in a staggered grid.
        return false;
    }

    @SuppressWarnings("unused")
    public void setOnLoadListener(OnLoadListener listener) {
        // Takes effect on the load holder only at the next show*View call.
        this.mOnLoadListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Reaches onLoadingMore at once; it reaches the load-more holder through the show*MoreView
        // methods.
        this.mOnLoadMoreListener = listener;
    }

    /**
     * 设置item点击事件
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置item长按事件
     *
     * @param listener listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * 设置内部控件点击事件
     *
     * @param listener listener
     */
    public void setOnChildClickListener(OnChildClickListener<T> listener) {
        this.onChildClickListener = listener;
    }

    /**
     * 设置子控件点击事件
     *
     * @param holder holder
     * @param viewId viewId
     * @param t t
     * @param position 点击位置
     */
    protected void registerChildClickListener(final RecyclerHolder holder,
                                              @IdRes int viewId, final T t, final int position) {
        // Looks up the child view in the holder by id and wires it through the View overload.
        registerChildClickListener(holder, holder.getView(viewId), t, position);
    }

    /**
     * 设置子控件点击事件
     *
     * @param holder holder
     * @param view view
     * @param t t
     * @param position 点击位置
     */
    protected void registerChildClickListener(final RecyclerHolder holder,
                                              final View view, final T t, final int position) {
        // The item and position are fixed when the listener is registered, while the child
        // listener field is read at click time, so it may be set after binding.
        view.setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onClick(holder, view, t, position);
            }
        });
    }

    /**
     * 设置子控件长按事件
     *
     * @param holder holder
     * @param viewId viewId
     * @param t t
     * @param position 长按位置
     */
    @SuppressWarnings("SameParameterValue")
    protected void registerChildLongClickListener(final RecyclerHolder holder,
                                                  @IdRes int viewId, final T t, final int position) {
        registerChildLongClickListener(holder, holder.getView(viewId), t, position);
    }

    /**
     * 设置子控件长按事件
     *
     * @param holder holder
     * @param view view
     * @param t t
     * @param position 长按位置
     */
    protected void registerChildLongClickListener(final RecyclerHolder holder,
                                                  final View view, final T t, final int position) {
        // Returns false when no listener is set, so the long press is not consumed.
        view.setOnLongClickListener(v -> {
            if (onChildLongClickListener != null) {
                return onChildLongClickListener.onLongClick(holder, view, t, position);
            }
            return false;
        });
    }

    /**
     * 设置内部控件长按事件
     *
     * @param listener listener
     */
    public void setOnChildLongClickListener(OnChildLongClickListener<T> listener) {
        this.onChildLongClickListener = listener;
    }

    /** 加载监听 */
    public interface OnLoadListener {
        /**
         * Given to the load holder by showLoadingView, showEmptyView and showErrorView.
         */
        void onLoadError();

        void onLoadEmpty();
    }

    /** 加载更多监听 */
    public interface OnLoadMoreListener {
        void onLoadMoreError();

        /**
         * Called by onLoadingMore when the load-more row comes into view in LOADING state.
         */
        void onLoadMoreLoading();
    }

    /** item点击事件监听 */
    public interface OnItemClickListener<T> {
        /**
         * Receives the data index, with the header row already excluded.
         */
        void onItemClick(RecyclerHolder holder, T item, int position);
    }

    /** item长按事件监听 */
    public interface OnItemLongClickListener<T> {
        /**
         * The return value is passed back as the view's long-click result.
         */
        boolean onItemLongClick(RecyclerHolder holder, T item, int position);
    }

    /** 内部控件点击事件监听 */
    public interface OnChildClickListener<T> {
        /**
         * Called for child views wired through registerChildClickListener.
         */
        void onClick(RecyclerHolder holder, View view, T item, int position);
    }

    /** 内部控件长按事件监听 */
    public interface OnChildLongClickListener<T> {
        boolean onLongClick(RecyclerHolder holder, View view, T item, int position);
    }

    /**
     * 动画类型枚举
     */
    public enum AnimatorType {
        /**
         * Each value maps in getAnimators to the animators it builds; NOANIMATOR builds none.
         */
        NOANIMATOR, SCALEIN, SLIDEINTOP, SLIDEINBOTTOM, SLIDEINLEFT, SLIDEINRIGHT
    }
}
