/*
 * Shows a service's images in a three-column grid and lets the user view, upload and delete them.
 * initViews builds the component so the presenter is injected and then given the service read from
 * the arguments. Refreshes and page changes ask the presenter for pages, and the results come back
 * through showImages and appendImages. A tap opens a preview, a long press asks for confirmation
 * before deleting, and the floating button opens a single-image picker whose result is confirmed
 * before upload. onStart subscribes the presenter and onDestroy unsubscribes it.
 */
package com.telladex.yingbao.ys_page.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.common.PreviewImageActivity;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.xm.util.ListUtils;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Images;
import com.telladex.yingbao.data.YueSaoService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageFragment extends ThemeRecyclerFragment implements
        BaseListAdapter.OnItemClickListener,
        BaseListAdapter.OnItemLongClickListener,
        ImageContract.View {
    /**
     * Set by ImageFragmentInjector during initViews; it stays null until injection has run.
     */
    public ImagePresenter presenter;

    private YueSaoService service;

    private ImageAdapter adapter;

    public static ImageFragment newInstance() {
        return new ImageFragment();
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Reads the key the hosting activity writes; if the key is missing, service is null.
        service = bundle.getParcelable("yue_sao_service_object");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Injection has to come before presenter.setService, because presenter is null until
        // inject returns.
        DaggerImageComponent.builder()
                .setAppComponent(((App) getActivity().getApplication()).getAppComponent())
                .setImageModule(new ImageModule(this))
                .build()
                .inject(this);
        presenter.setService(service);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        setTitleResource(R.string.af);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Created once and reused, so later calls return the same adapter with its listeners
        // already attached.
        if (adapter == null) {
            adapter = new ImageAdapter(this);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
        }
        return adapter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Starts again at offset 0; the results replace the list through showImages.
        presenter.loadFirstPage();
    }

    @Override
    public void onPageChanged(int page) {
        super.onPageChanged(page);
        // The presenter computes the offset as (page - 1) * 15, so page 2 requests items from
        // offset 15.
        presenter.loadPage(page);
    }

    @Override
    public void onItemClick(View view, int position) {
        Images images = (Images) adapter.getItem(position);
        // Opens the preview with a one-element list holding this item's img value, starting at
        // index 0.
        PreviewImageActivity.launch(getActivity(), new ArrayList<>(Arrays.asList(images.img)), 0, false);
    }

    @Override
    public void showProgress(String message) {
        showDialogMessage(message);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Deletion starts only when the positive button is pressed; the negative button just
        // closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .content("确认从相册删除该图片吗?")
                .title("提示")
                .positiveText(R.string.ht)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Looks up the item at the long-pressed position at the moment the user
                        // confirms.
                        presenter.deleteImage((Images) adapter.getItem(position));
                    }
                })
                .negativeText(R.string.hr)
                .show();
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void showImages(List<Images> images) {
        onLoadResult(images.size());
        adapter.setItems(images);
    }

    @Override
    public void appendImages(List<Images> images) {
        // Unlike showImages, this adds to the existing items instead of replacing them.
        onLoadResult(images.size());
        adapter.addItems(images);
    }

    @OnClick(R.id.dx)
    public void onFabClick() {
        openImagePicker();
    }


    private void openImagePicker() {
        // Single-image mode with a camera option, using the given drawable for it.
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.i3);
        // Request code 1024 ties the picker's result to the check in onActivityResult.
        Boxing.of(singleImgConfig).withIntent(getContext(), BoxingActivity.class)
                .start(this, 1024);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the picker's request code are handled, and nothing happens when the
        // picker returns no media.
        if(requestCode == 1024) {
            final List<BaseMedia> medias = Boxing.getResult(data);
            if(!ListUtils.isListEmpty(medias)) {
                new MaterialDialog.Builder(getActivity())
                        .content("确认上传该图片到相册?")
                        .title("提示")
                        .positiveText(R.string.ht)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Uploads only the first selected item, which in single-image mode
                                // is the only one.
                                presenter.uploadImage(medias.get(0));
                            }
                        })
                        .negativeText(R.string.hr)
                        .show();
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.c2;
    }

    @Override
    public void setPresenter(ImageContract.Presenter presenter) {

    }
}
