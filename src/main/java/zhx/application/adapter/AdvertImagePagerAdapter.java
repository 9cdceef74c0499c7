/*
 * Shows a horizontally paged banner of images from a list of IndexPics and opens
 * IndexPicsLinkActivity when a banner that has a link is tapped. The constructor stores the list
 * and loader settings and reads the screen size, which getView then uses to size each recycled
 * ImageView. getView maps the pager position to a list index through getPosition, so with looping
 * switched on a very large page count wraps back onto the same few images. Image loading goes
 * through the supplied ImageLoader, and a shared listener fades each URL in only the first time it
 * is shown.
 */
package zhx.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.IndexPicsLinkActivity;
import zhx.application.bean.appupdate.IndexPics;

public class AdvertImagePagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    /**
     * Captured once in the constructor and used as the modulus in getPosition, so it does not
     * follow later changes to urlList.
     */
    private int size;
    private boolean isInfiniteLoop;

    private List<IndexPics> urlList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * One listener per adapter, but the set of already shown URLs it checks is static and shared
     * by every instance.
     */
    private ImageLoadingListener animateFirstListener=new AnimateFirstDisplayListener();

    public AdvertImagePagerAdapter(Context context, List<IndexPics> urlList, ImageLoader imageLoader, DisplayImageOptions options) {
        this.context = context;
        this.size = urlList.size();
        isInfiniteLoop = false;
        this.urlList=urlList;
        this.imageLoader=imageLoader;
        this.options=options;
        getWidthAndHeight(context);
    }

    /**
     * With looping on, the pager reports Integer.MAX_VALUE pages and getPosition folds every one
     * of them back into the list range.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : urlList.size();
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // With three images, pager position 7 gives 7 % 3 = 1, the second image.
        return  position % size;
    }
    /**
     * Filled by getWidthAndHeight from the constructor, so they are set before any getView call.
     */
    private int mWidth;
    private int mHeight;
    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adatper_item_banner, container, false);
            holder.imageView = (ImageView) view.findViewById(R.id.imageview);

            // Sizing is only done when a view is first inflated, because recycled views keep their
            // params; on a 1080 x 1920 screen the image is 1080 wide with a maximum height of 864.
            ViewGroup.LayoutParams params = holder. imageView.getLayoutParams();
            params.width = mWidth;
            params.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            holder. imageView.setLayoutParams(params);
            holder. imageView.setMaxWidth(mWidth);
            holder. imageView.setMaxHeight((int) (mHeight*0.45));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        imageLoader.displayImage(urlList.get(getPosition(position)).getUrl(), holder.imageView, options, animateFirstListener);

        // The listener is replaced on every bind so that a recycled view opens the link of its
        // current position, not the one it was first made for.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banners without a link URL ignore taps.
                if(urlList.get(getPosition(position)).getLinkUrl()!=null){
                    Intent intent = new Intent();
                    intent.setClass(context, IndexPicsLinkActivity.class);
                    intent.putExtra("LinkUrl",urlList.get(getPosition(position)).getLinkUrl());
                    intent.putExtra("LinkSection",urlList.get(getPosition(position)).getLinkSection());
                    context.startActivity(intent);
                }

            }
        });
        return view;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public AdvertImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Synchronized because the image loader may report completion from more than one thread;
         * it grows by one entry per distinct URL.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Fades in over 200 ms; later loads of the same URL appear without the
                    // animation.
                    FadeInBitmapDisplayer.animate(imageView, 200);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Reads the full default display size in pixels.
     */
    private void getWidthAndHeight(Context context){
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWidth = manager.getDefaultDisplay().getWidth();
        mHeight = manager.getDefaultDisplay().getHeight();
    }
}
