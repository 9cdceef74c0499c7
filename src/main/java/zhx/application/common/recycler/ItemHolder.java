package zhx.application.common.recycler;

import android.view.ViewGroup;

/**
 * A header or footer row of a RecyclerAdapter: it creates its own row and fills it.
 */
public abstract class ItemHolder {

    public abstract RecyclerHolder onCreateHolder(ViewGroup parent);

    public abstract void onBindHolder(RecyclerHolder holder);
}
