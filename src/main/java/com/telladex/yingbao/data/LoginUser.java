package com.telladex.yingbao.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user: parsed by Gson from the login and profile replies and stored as the single
 * row of the LOGIN_USER table (green.LoginUserDao). One instance is shared app-wide; it is changed
 * in place by updateUser, updateUserInfo and setToken.
 */
@Entity
public class LoginUser {
    /**
     * Row key. updateUser copies it, so the shared instance can be written back by key after a
     * login stored the reply.
     */
    @Id
    @SerializedName("id")
    public Long id;

    /**
     * Empty or null when logged out; TokenInterceptor sends it as "TOKEN <token>".
     */
    @SerializedName("token")
    public String token;

    /**
     * A yue sao account gets the yue sao tabs in MainActivity.
     */
    @SerializedName("is_yuesao")
    public boolean is_yuesao;

    @SerializedName("uuid")
    public String uuid;

    /**
     * The uuid of the yue sao profile of a yue sao account.
     */
    @SerializedName("yuesao_uuid")
    public String yuesaoUuid;

    @SerializedName("name")
    public String name;

    @SerializedName("portrait")
    public String portrait;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("gender_str")
    public String genderStr;

    @SerializedName("integral")
    public int integral;

    /**
     * Number of the user's appointments.
     */
    @SerializedName("yy_count")
    public int yyCount;

    /**
     * Number of the user's yue sao services.
     */
    @SerializedName("ys_count")
    public int ysCount;

    @SerializedName("coupons_count")
    public int couponsCount;

    public LoginUser() {
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * After a login: takes everything from the server's reply, the token and the row key included.
     */
    public void updateUser(LoginUser user) {
        this.id = user.id;
        this.token = user.token;
        updateUserInfo(user);
    }

    /**
     * After a profile read or edit: takes the profile fields and keeps the token and the row key,
     * which these replies don't carry.
     */
    public void updateUserInfo(LoginUser user) {
        this.is_yuesao = user.is_yuesao;
        this.uuid = user.uuid;
        this.yuesaoUuid = user.yuesaoUuid;
        this.name = user.name;
        this.portrait = user.portrait;
        this.birthday = user.birthday;
        this.genderStr = user.genderStr;
        this.integral = user.integral;
        this.yyCount = user.yyCount;
        this.ysCount = user.ysCount;
        this.couponsCount = user.couponsCount;
    }
}
