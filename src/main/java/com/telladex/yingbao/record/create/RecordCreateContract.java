/*
 * Pairs the presenter and view roles of the record-creation screen. The view also inherits,
 * through StateView, the calls the presenter makes on it: setPresenter, showToast, dismissDialog
 * and isFragmentAttached.
 */
package com.telladex.yingbao.record.create;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;

import java.util.List;

interface RecordCreateContract {
    /**
     * unsubscribe comes from LoadingCallback; the presenter uses it to drop pending work.
     */
    interface Presenter extends LoadingCallback {
        LoginUser getUser();

        void submitRecord(String birthday, String title, String date, String desc, String who, List<BaseMedia>
                mediaList);
    }

    interface View extends StateView<RecordCreateContract.Presenter> {
        void showError(String msg);

        void showSuccess();
    }
}
