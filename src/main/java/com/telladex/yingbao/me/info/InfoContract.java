/*
 * Pairs the profile screen's view and presenter interfaces. The view shows user data, a loading
 * dialog and a success result. The presenter collects pending field edits through its setters and
 * sends them all on submit.
 */
package com.telladex.yingbao.me.info;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;

interface InfoContract {
    interface InfoView extends StateView<InfoPresenter>{

        void showUserInfo(LoginUser loginUser);
        void showSubmitting();
        void showUpdateSuccess();
    }

    interface InfoPresenter extends LoadingCallback{
        void setPortrait(BaseMedia portrait);
        void setNickname(String nickname);
        void setBirthday(String birthday);
        void setGender(String gender);
        void submit();
    }
}
