package com.telladex.yingbao.data;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters for one order, as the server signs them; PayPresenter copies them into a
 * PayReq field by field.
 */
public class PayWxParams {
    @SerializedName("appid")
    public String appid;

    @SerializedName("partnerid")
    public String partnerid;

    @SerializedName("prepayid")
    public String prepayid;

    /**
     * The JSON key is "package", a Java keyword, hence the field name.
     */
    @SerializedName("package")
    public String packageX;

    @SerializedName("noncestr")
    public String noncestr;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("sign")
    public String sign;
}
