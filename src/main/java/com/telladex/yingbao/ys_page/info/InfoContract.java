/*
 * Pairs the profile form's view and presenter. The presenter's setters record each edited field
 * and saveProfile sends them, while the view shows the user, a saving dialog and success.
 * getService lets the view read the service's description and specialty.
 */
package com.telladex.yingbao.ys_page.info;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.telladex.xm.common.BasePresenter;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;

interface InfoContract {

    interface View extends StateView<Presenter> {

        void showUser(LoginUser user);

        void showSaveSuccess();

        void showSaving();
    }

    interface Presenter extends BasePresenter {

        void setPortraitMedia(BaseMedia baseMedia);

        void setNickname(String nickname);

        void setBirthday(String date);

        void setGender(String gender);

        void setDescription(String desc);

        void setSpecialty(String specialty);

        void saveProfile();

        YueSaoService getService();
    }
}
