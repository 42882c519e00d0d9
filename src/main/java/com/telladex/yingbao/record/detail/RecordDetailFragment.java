/*
 * Shows one Record: a cover image sized from the screen width, a grid of further images, and the
 * title, author and time, and description text. The presenter arrives through setPresenter during
 * component setup, onViewInflated then asks it to load, and showRecord draws each result. onStart
 * subscribes and onDestroy unsubscribes, which disposes pending requests. Tapping the cover or a
 * grid image opens a full-screen preview.
 */
package com.telladex.yingbao.record.detail;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telladex.xm.common.BaseFragment;
import com.telladex.xm.common.PreviewImageActivity;
import com.telladex.xm.util.DensityUtils;
import com.telladex.xm.util.ListUtils;
import com.telladex.xm.util.ScreenUtils;
import com.telladex.xm.util.boxing.BoxingDisplayImageGridLayout;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Record;
import com.telladex.yingbao.record.detail.RecordDetailContract.RecordDetailPresenter;
import com.telladex.yingbao.record.detail.RecordDetailContract.RecordDetailView;

public class RecordDetailFragment extends BaseFragment implements RecordDetailView {

    @BindView(R.id.fs)
    ImageView ivImage;
    @BindView(R.id.en)
    BoxingDisplayImageGridLayout mBoxingDisplayImageGridLayout;
    @BindView(R.id.bn)
    CardView cardView;
    @BindView(R.id.ne)
    TextView tvDate;
    @BindView(R.id.ng)
    TextView tvDesc;
    @BindView(R.id.oq)
    TextView tvTitle;

    /**
     * Set only by setPresenter, yet onStart, onViewInflated and the cover click all dereference it, so
     * it must be set before any of them runs.
     */
    RecordDetailPresenter presenter;

    public RecordDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.br;
    }

    public static RecordDetailFragment newInstance() {
        return new RecordDetailFragment();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Starts the fetch only once the views exist, because the result callback writes straight
        // into the bound views.
        presenter.load();
    }

    @Override
    public void setPresenter(RecordDetailPresenter presenter) {
        this.presenter = checkNotNull(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void showRecord(Record record) {
        // If 64 dp maps to 192 px on a 1080 px wide screen, the cover height is (1080 - 192) / 1.7
        // = 522 px after the int cast.
        setTitle(record.datetimeStr);
        // cover height follows the screen width minus the card margins
        ivImage.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 64.0F)) / 1.7F);
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(this).load(record.cover).apply(options).into(ivImage);

        // When the image list counts as empty, the grid is hidden; otherwise the grid gets a
        // listener and a cell count equal to the list size.
        if (!ListUtils.isListEmpty(record.images)) {
            mBoxingDisplayImageGridLayout.setBoxingImageGridLayoutManager(new BoxingDisplayImageGridLayout.ImageGridListener() {
                @Override
                public void onManagerSet(BoxingDisplayImageGridLayout gridLayout) {

                }

                @Override
                public void onImageBind(ImageView imageView, int pos) {
                    // Loads the URL at the index the grid passes for that cell, using the same
                    // request options as the cover.
                    Glide.with(RecordDetailFragment.this).applyDefaultRequestOptions(options).load(record.images.get(pos)).into(imageView);
                }

                @Override
                public void onImageClick(ImageView imageView, int pos) {
                    // Opens the preview on the whole list, starting at the tapped index.
                    PreviewImageActivity.launch(getActivity(), record.images, pos, false);
                }
            });
            mBoxingDisplayImageGridLayout.setCount(record.images.size());
        } else {
            mBoxingDisplayImageGridLayout.setVisibility(View.GONE);
        }


        // Joins author and time with "@", so who "A" and recordDatetime "B" show as "A@B".
        tvDate.setText(String.format("%s@%s", record.who, record.recordDatetime));
        tvDesc.setText(record.desc);
        tvTitle.setText(record.title);

    }

    @OnClick(R.id.fs)
    public void onViewClicked() {
        // Uses the presenter's current record, which a successful load replaces, and always starts
        // the preview at the first image.
        PreviewImageActivity.launch(getActivity(), presenter.getRecord().images, 0, false);
    }

}
