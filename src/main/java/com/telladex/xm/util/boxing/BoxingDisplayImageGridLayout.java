/*
 * A GridLayout that shows a given number of image cells, capped at maxCount (6 by default), and
 * hands each cell to an ImageGridListener, which fills it and receives its clicks. setCount clears
 * the grid and re-adds cells from the imageViews cache, inflating new cells only when the cache is
 * shorter than the count, so views are reused across calls. Each cell's size comes from the grid's
 * measured width at the moment the cell is created. The listener should be set before setCount,
 * because cells added before that are never bound.
 */
package com.telladex.xm.util.boxing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.telladex.xm.R;

import java.util.ArrayList;
import java.util.List;

public class BoxingDisplayImageGridLayout extends GridLayout {

    private int layoutResId;
    private int padding;
    private int count;
    private int maxCount = 6;
    /**
     * Inflated cells in position order. The list only grows, so cells made for a larger count are
     * kept for later calls.
     */
    private List<ImageView> imageViews;
    private ImageGridListener listener;

    public BoxingDisplayImageGridLayout(Context context) {
        super(context);
        readAttributes(context,null);
    }

    public BoxingDisplayImageGridLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(context,attrs);
    }

    public BoxingDisplayImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    public BoxingDisplayImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context,attrs);
    }

    /**
     * Defaults are the stock image-view layout and a padding of 3 px; the cache list is created
     * here.
     */
    private void readAttributes(Context context, AttributeSet attrs){
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoxingDisplayImageGridLayout,0, 0);
        layoutResId = typedArray.getResourceId(R.styleable.BoxingDisplayImageGridLayout_DisplayImageViewLayout,R.layout.boxing_image_grid_layout_image_view);
        padding = (int) typedArray.getDimension(R.styleable.BoxingDisplayImageGridLayout_ImageViewPadding,3);
        // recycle returns the TypedArray to the framework pool, so every value has to be read
        // before this line.
        typedArray.recycle();
        imageViews = new ArrayList<>();
    }

    private ImageView createItemView(){
        // Inflated with this grid as the parent but not attached to it. This gives the view
        // GridLayout layout params while leaving setCount to add it later.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(layoutResId, this,
                false);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the view's current index among the children. It matches the
                // cache index because setCount adds cells in order starting from index zero.
                int position = indexOfChild(v);
                if (listener != null){
                    listener.onImageClick((ImageView) v,position);
                }
            }
        });
        // square cells: the available width split evenly across the columns
        int side = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getColumnCount();
        // Before the first measure pass, side is zero or negative, so cells created then keep the
        // sizes from the inflated layout. For example, a measured width of 330 with no padding and
        // 3 columns gives 110-pixel squares.
        if (side > 0) {
            imageView.getLayoutParams().width = side;
            imageView.getLayoutParams().height = side;
            imageView.setPadding(padding, padding, padding, padding);
        }
        return imageView;
    }

    public void setCount(int count) {
        removeAllViews();
        // A zero or negative count adds no cells and leaves the grid empty.
        this.count = count > maxCount? maxCount : count;
        // The loop runs to the capped field, so a count above maxCount adds maxCount views.
        for (int i = 0; i < this.count ; i++) {

            if (i < imageViews.size()){
                // removeAllViews above detached every cached cell, so adding one again does not
                // fail because of an existing parent.
                addView(imageViews.get(i));
            }else {
                ImageView imageView = createItemView();
                imageViews.add(imageView);
                addView(imageView);
            }
            if (listener != null){
                // Binding runs for every shown cell on every call, whether the cell is cached or
                // new, so the listener must fully reset a reused view.
                listener.onImageBind(imageViews.get(i),i);
            }

        }
    }

    public void setBoxingImageGridLayoutManager(ImageGridListener listener) {
        this.listener = listener;
        // The listener must not be null. It is handed this grid at once so it can configure it,
        // for example by calling setMaxCount.
        this.listener.onManagerSet(this);
    }

    public void setMaxCount(int maxCount) {
        // Takes effect on the next setCount. Cells already shown are left in place.
        this.maxCount = maxCount;
    }

    public interface ImageGridListener{
        void onImageBind(ImageView imageView,int position);
        void onImageClick(ImageView imageView,int position);
        void onManagerSet(BoxingDisplayImageGridLayout gridLayout);
    }
}
