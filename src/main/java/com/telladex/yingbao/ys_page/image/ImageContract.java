/*
 * Pairs the image screen's view and presenter. The view shows a first page, appends later pages,
 * shows a progress message and starts a refresh. The presenter adds nothing beyond the base
 * loading callback.
 */
package com.telladex.yingbao.ys_page.image;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.yingbao.data.Images;

import java.util.List;

public interface ImageContract {
    interface View extends DataStateView<Presenter> {
        void showImages(List<Images> images);
        void showProgress(String message);
        void appendImages(List<Images> images);
        void startRefresh();
    }
    interface Presenter extends LoadingCallback {
    }
}
