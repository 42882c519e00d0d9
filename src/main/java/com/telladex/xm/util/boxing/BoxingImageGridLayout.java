/*
 * An editable GridLayout of image cells followed by an add button, holding at most maxCount
 * images. addItem inserts a cell in front of the add button and removes the button once the limit
 * is reached. removeItem deletes a cell and puts the button back when the grid drops below the
 * limit. A click on the add button is reported as onAddClick and a click on any other cell as
 * onImageClick with its child index, while each new cell goes to onImageAdded so its image can be
 * loaded.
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

public class BoxingImageGridLayout extends GridLayout {

    /**
     * Zero until setMaxCount is called, and with zero addItem adds nothing.
     */
    private int maxCount;
    /**
     * Number of image cells shown. While the add button is present, it is the child at this index.
     */
    private int currentCount;
    private int addImageResId;
    private int layoutResId;
    private BoxingImageGridLayoutListener listener;
    /**
     * Created once in readAttributes, then detached and re-added as the count reaches and leaves
     * maxCount.
     */
    private ImageView addButton;
    public BoxingImageGridLayout(Context context) {
        super(context);
    }

    public BoxingImageGridLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        readAttributes(context,attrs);
    }

    public BoxingImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    public BoxingImageGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context,attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoxingImageGridLayout,0, 0);
        addImageResId = typedArray.getResourceId(R.styleable.BoxingImageGridLayout_addImageRes,R.drawable.ic_add_photo);
        layoutResId = typedArray.getResourceId(R.styleable.BoxingImageGridLayout_ImageViewLayout,R.layout.boxing_image_grid_layout_image_view);
        typedArray.recycle();
        addButton = createItemView(-1);
        addButton.setImageResource(addImageResId);
        addView(addButton);
    }

    private ImageView createItemView(int index){
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(layoutResId, this,
                false);
        // The index is stored as a view tag under glide_tag_id. It is the position when the cell
        // was created, -1 for the add button, and it is not updated when earlier cells are
        // removed.
        imageView.setTag(R.id.glide_tag_id,index);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with maxCount 3 and two images the children are image 0, image 1
                // and the add button. A click at index 2 equals currentCount and counts as an add.
                // At three images the button is gone, so every index is an image.
                int imageviewIndex = indexOfChild(v);
                // the add button sits right after the last image while there is still room
                if (currentCount < maxCount && imageviewIndex == currentCount){
                    listener.onAddClick();
                }else {
                    if (listener != null){
                        listener.onImageClick((ImageView) v,imageviewIndex);
                    }
                }
            }
        });

        return imageView;
    }

    public void addItem(){

        // Does nothing once the limit is reached.
        if (currentCount < maxCount){
            int imgIndex = currentCount;
            ImageView imageView = createItemView(imgIndex);
            // Inserting at index currentCount places the cell just before the add button, which
            // sits at the end.
            addView(imageView,currentCount);
            currentCount++;
            if (listener != null){
                // currentCount has already been incremented, so currentCount - 1 is the new cell's
                // index.
                listener.onImageAdded(imageView,currentCount-1);
            }
            if (currentCount == maxCount){
                removeView(addButton);
            }
        }
    }

    public void removeItem(int i){
        // Only the upper bound is checked. For example, with 3 images removeItem(1) removes the
        // second image, and the later cells shift down one index.
        if (i < currentCount){
            removeViewAt(i);
            // The count is compared before it is decremented, so the button comes back exactly
            // when the grid was full. It is appended after the remaining images.
            if (currentCount == maxCount){
                addView(addButton);
            }
            currentCount--;
        }
    }

    public void setMaxCount(int maxCount) {
        // Does not add or remove cells, or the button, that are already present.
        this.maxCount = maxCount;
    }

    public interface BoxingImageGridLayoutListener{
        void onImageAdded(ImageView imageView,int position);
        void onImageClick(ImageView imageView,int position);
        void onAddClick();
        void onManagerSet(BoxingImageGridLayout gridLayout);
    }

    public void setBoxingImageGridLayoutManager(BoxingImageGridLayoutListener listener) {
        this.listener = listener;
        this.listener.onManagerSet(this);
    }
}
