package zhx.application.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * RecyclerAdapter whose rows are ViewBindings: subclasses inflate the binding and fill it per item.
 */
public abstract class CommonAdapter<T, VB extends ViewBinding> extends RecyclerAdapter<T, RecyclerHolder> {

    @Override
    protected RecyclerHolder onCreateRecyclerHolder(ViewGroup parent, int viewType) {
        // getViewBinding runs once for each created row, not on each bind, so fill in data only in
        // convert.
        return RecyclerHolder.create(getViewBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindRecyclerHolder(RecyclerHolder holder, T item, int position) {
        // The holder was built from getViewBinding, so its binding is this adapter's VB.
        convert(holder, (VB) holder.getViewBinding(), item, position);
    }

    /**
     * 创建行的ViewBinding
     */
    protected abstract VB getViewBinding(LayoutInflater inflater, ViewGroup parent);

    /**
     * 绑定一行数据
     */
    protected abstract void convert(RecyclerHolder holder, VB binding, T item, int position);
}
