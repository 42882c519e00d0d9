/*
 * Shows Images entries as grid cells, each with a center-cropped picture loaded by Glide and its
 * creation time as text. The cell image height is derived once from the screen width. Glide
 * requests are tied to the owning fragment. The RecyclerView callbacks delegate to the typed
 * createImageViewHolder and bindViewHolder, which cast each item to Images.
 */
package com.telladex.yingbao.ys_page.image;

import static com.google.common.base.Preconditions.checkNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.util.ScreenUtils;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Images;

public class ImageAdapter extends BaseListAdapter {
    private LayoutInflater inflater;
    private ImageFragment fragment;
    /**
     * Full screen width in pixels, read once at construction.
     */
    private int imageWidth;

    @Override
    protected boolean areContentsSame(Object oldItem, Object newItem) {
        return areImagesSame((Images) oldItem, (Images) newItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    ImageAdapter(ImageFragment fragment) {
        this.fragment = checkNotNull(fragment);
        inflater = fragment.getActivity().getLayoutInflater();
        imageWidth = ScreenUtils.getScreenWidth(this.fragment.getContext());
    }

    public ViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cl, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, fragment);
        // Height is the width divided by 2.2, truncated: on a 1080-pixel-wide screen, 1080 / 2.2
        // is about 490.9, so each image is 490 pixels tall.
        viewHolder.ivImage.getLayoutParams().height = (int) (imageWidth/2.2);
        return viewHolder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Runs the base binding first, then sets the image and the text.
        super.onBindViewHolder(holder, position);
        // Items must be Images; anything else makes this cast throw ClassCastException.
        Images images = (Images) getItem(position);
        RequestOptions options = new RequestOptions().centerCrop();

        // Loading into the same ImageView again replaces any earlier request for a recycled
        // holder.
        Glide.with(fragment)
                .applyDefaultRequestOptions(options)
                .load(images.img)
                .into(holder.ivImage);
        holder.tvDatetime.setText(images.createdTime);
    }

    protected boolean areImagesSame(Images oldImages, Images newImages) {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fs)
        ImageView ivImage;
        @BindView(R.id.nf)
        TextView tvDatetime;
        private ImageFragment fragment;

        ViewHolder(View view, ImageFragment fragment) {
            super(view);
            this.fragment = checkNotNull(fragment);
            ButterKnife.bind(this, view);
        }

    }
}
