/*
 * A GridLayout like the image-only display grid, except that each cell is an inflated LinearLayout
 * holding an ImageView with id iv and a TextView with id tv. setCount rebuilds the shown cells,
 * capped at maxCount (6 by default), from the itemViews cache and creates cells only when the
 * cache runs short. It passes both child views of each cell to the ImageTextGridListener for
 * binding, and clicks are reported with the cell's child index as the position. Cell widths are
 * computed from the grid's measured width when each cell is created.
 */
package com.telladex.xm.util.boxing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telladex.xm.R;

import java.util.ArrayList;
import java.util.List;

public class BoxingDisplayTextImageGridLayout extends GridLayout {

    private int layoutResId;
    private int padding;
    private int count;
    private int maxCount = 6;
    /**
     * Cells kept in position order. The list only grows, so cells are reused across setCount
     * calls.
     */
    private List<View> itemViews;
    private ImageTextGridListener listener;

    public BoxingDisplayTextImageGridLayout(Context context) {
        super(context);
        readAttributes(context,null);
    }

    public BoxingDisplayTextImageGridLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(context,attrs);
    }

    public BoxingDisplayTextImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    public BoxingDisplayTextImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context,attrs);
    }

    /**
     * Defaults are the stock text-image layout and a padding of 3 px; itemViews is created here.
     */
    private void readAttributes(Context context, AttributeSet attrs){
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoxingDisplayTextImageGridLayout,0, 0);
        layoutResId = typedArray.getResourceId(R.styleable.BoxingDisplayTextImageGridLayout_DisplayTextImageViewLayout,R.layout.boxing_image_grid_layout_text_image_view);
        padding = (int) typedArray.getDimension(R.styleable.BoxingDisplayTextImageGridLayout_TextImageViewPadding,3);
        typedArray.recycle();
        itemViews = new ArrayList<>();
    }

    private View createItemView(){
        // The item layout must have a LinearLayout root, or this cast fails. Inflating with
        // attachToRoot set to false gives the cell GridLayout params without adding it to the
        // grid.
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(layoutResId, this,
                false);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(v);
                if (listener != null){
                    // Both children are looked up by id on the clicked cell, so the item layout
                    // needs iv to be an ImageView and tv to be a TextView.
                    listener.onImageTextClick((ImageView) v.findViewById(R.id.iv),
                            (TextView) v.findViewById(R.id.tv),position);
                }
            }
        });
        // square image cells: the available width split evenly across the columns
        int side = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getColumnCount();
        ImageView imageView = itemLayout.findViewById(R.id.iv);
        TextView textView = itemLayout.findViewById(R.id.tv);
        // For example, a measured width of 400 with 20 px padding on each side and 4 columns gives
        // (400 - 40) / 4 = 90, so the image is 90 by 90. Before the grid is measured, side is not
        // positive and the inflated sizes are kept.
        if (side > 0) {
            imageView.getLayoutParams().width = side;
            imageView.getLayoutParams().height = side;
            imageView.setPadding(padding, padding, padding, padding);
            // The text gets the same width as the image so that it lines up under it. Only its
            // left and right padding change; top and bottom keep the values from the layout.
            textView.getLayoutParams().width = side;
            textView.setPadding(padding,textView.getPaddingTop(),
                    padding,textView.getPaddingBottom());
        }
        return itemLayout;
    }

    public void setCount(int count) {
        removeAllViews();
        // A zero or negative count leaves the grid empty.
        this.count = count > maxCount? maxCount : count;
        // As in the image-only grid, the loop bound is the capped count.
        for (int i = 0; i < this.count ; i++) {

            if (i < itemViews.size()){
                // removeAllViews above detached every cached cell, so each one can be added again
                // without a parent conflict.
                addView(itemViews.get(i));
            }else {
                itemViews.add(createItemView());
                // New cells are appended, so cache index i matches the child index that clicks
                // report.
                addView(itemViews.get(i));
            }
            if (listener != null){
                // Binding runs for every shown cell on each call, so the listener has to reset
                // reused cells.
                listener.onImageTextBind((ImageView) itemViews.get(i).findViewById(R.id.iv),
                        (TextView) itemViews.get(i).findViewById(R.id.tv),i);
            }

        }
    }

    public void setBoxingImageGridLayoutManager(ImageTextGridListener listener) {
        this.listener = listener;
        // The listener must not be null. onManagerSet fires at once so the listener can configure
        // this grid, for example through setMaxCount.
        this.listener.onManagerSet(this);
    }

    public void setMaxCount(int maxCount) {
        // Only applies at the next setCount.
        this.maxCount = maxCount;
    }

    public interface ImageTextGridListener{
        void onImageTextBind(ImageView imageView,TextView textView,int position);
        void onImageTextClick(ImageView imageView,TextView textView,int position);
        void onManagerSet(BoxingDisplayTextImageGridLayout gridLayout);
    }
}
