/*
 * Turns a tap on a share sheet into a WeChat or QQ request built from the ShareParams given at
 * construction, hands it to the ShareManager singleton, then dismisses the sheet. Each click
 * handler switches on the shareType string ("text", "img" or "webpage") to pick a builder: WeChat
 * builders return SendMessageToWX.Req objects and QQ builders return Bundles. The instance passes
 * itself as the callback, so each share's outcome comes back through the three ShareCallback
 * methods as a short toast.
 */
package com.telladex.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.widget.Toast;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class XmShareAction implements ShareManager.ShareCallback
{

    private BottomSheetDialog sheet;
    private ShareParams shareParams;

    public XmShareAction(BottomSheetDialog sheet, ShareParams shareParams)
    {
        this.sheet = sheet;
        this.shareParams = shareParams;
    }

    /**
     * Sends to WeChat with scene 0. "text" sends a link card without a thumbnail, "webpage" adds a
     * thumbnail cut from the image file, and "img" sends the image itself. Any other type sends
     * nothing but still closes the sheet, and a null shareType throws NullPointerException from
     * the string switch.
     */
    @OnClick({2131492964})
    void onFlWeixinClicked()
    {
        switch(shareParams.shareType){
        case "text":
            ShareManager.getInstance().sendToWx(shareParams.getActivity().getApplicationContext(), buildWebpageMessage(0), this);
            break;
        case "img":
            ShareManager.getInstance().sendToWx(shareParams.getActivity().getApplicationContext(), buildImageMessage(0), this);
            break;
        case "webpage":
            ShareManager.getInstance().sendToWx(shareParams.getActivity().getApplicationContext(), buildWebpageMessageWithThumb(0), this);
            break;
        default:
            break;
        }
        sheet.dismiss();
    }

    /**
     * Same dispatch with scene 1. Only "text" goes through sendToWxTimeline; "img" and "webpage"
     * use sendToWx, so the scene in the request is all that separates them from the plain WeChat
     * handler.
     */
    @OnClick({2131492965})
    void onFlWxcircleClicked()
    {
        switch(shareParams.shareType){
        case "text":
            ShareManager.getInstance().sendToWxTimeline(shareParams.getActivity().getApplicationContext(), buildWebpageMessage(1), this);
            break;
        case "img":
            ShareManager.getInstance().sendToWx(shareParams.getActivity().getApplicationContext(), buildImageMessage(1), this);
            break;
        case "webpage":
            ShareManager.getInstance().sendToWx(shareParams.getActivity().getApplicationContext(), buildWebpageMessageWithThumb(1), this);
            break;
        default:
            break;
        }
        sheet.dismiss();
    }

    /**
     * "text" sends the article bundle with a remote image URL and "img" sends the local image
     * path. "webpage" and any other type fall to default: nothing is sent, but the sheet still
     * closes.
     */
    @OnClick({2131492961})
    void onFlQqClicked()
    {
        switch(shareParams.shareType){
        case "text":
            ShareManager.getInstance().shareToQq(shareParams.getActivity().getApplicationContext(), buildQqArticleBundle(), shareParams.getActivity(), this);
            break;
        case "img":
            ShareManager.getInstance().shareToQq(shareParams.getActivity().getApplicationContext(), buildQqImageBundle(), shareParams.getActivity(), this);
            break;
        default:
            break;
        }
        sheet.dismiss();
    }

    @OnClick({2131492962})
    public void onFlQqZoneClicked()
    {
        // Only text shares are supported for QZone
        if(shareParams.shareType.equals("text"))
        {
            // Dismissal sits inside the branch, so a non-text share leaves the sheet open and
            // nothing happens.
            ShareManager.getInstance().shareToQzone(shareParams.getActivity().getApplicationContext(), buildQqZoneBundle(), shareParams.getActivity(), this);
            sheet.dismiss();
        }
    }

    /**
     * Success, error and cancel each show one toast through the application context; the shareType
     * argument and the Throwable are not used.
     */
    @Override
    public void onShareSuccess(int shareType)
    {
        Toast.makeText(shareParams.getActivity().getApplicationContext(), ResourceIds.StringRes.tst_share_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareError(int shareType, Throwable throwable)
    {
        Toast.makeText(shareParams.getActivity().getApplicationContext(), ResourceIds.StringRes.tst_share_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareCancel(int shareType)
    {
        Toast.makeText(shareParams.getActivity().getApplicationContext(), ResourceIds.StringRes.tst_share_cancel, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a link card from targetUrl, title and summary only, so no image file is read for
     * "text" shares.
     */
    private SendMessageToWX.Req buildWebpageMessage(int scene)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareParams.getTargetUrl();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
        mediaMessage.title = shareParams.getTitle();
        mediaMessage.description = shareParams.getSummary();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share_web_page";
        req.message = mediaMessage;
        req.scene = scene;
        return req;
    }

    private SendMessageToWX.Req buildWebpageMessageWithThumb(int scene)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareParams.getTargetUrl();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
        mediaMessage.title = shareParams.getTitle();
        mediaMessage.description = shareParams.getSummary();
        // The image file must decode and be at least 5 px on each side: decodeFile returns null
        // when it cannot decode, and createScaledBitmap needs a non-zero size after dividing by 5.
        Bitmap bitmap = BitmapFactory.decodeFile(shareParams.getImageFile().getAbsolutePath());
        // Uses one fifth of each dimension with integer division, so a 1000x800 image and a
        // 1004x800 image both give a 200x160 thumbnail.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5, true);
        // The full bitmap is recycled only after the thumbnail is scaled from it, and the
        // thumbnail only after it is compressed into thumbData; swapping either order would read a
        // recycled bitmap.
        bitmap.recycle();
        mediaMessage.thumbData = bitmapToBytes(thumb, android.graphics.Bitmap.CompressFormat.JPEG);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share_web_page";
        req.message = mediaMessage;
        req.scene = scene;
        return req;
    }

    /**
     * The media object is built from the decoded file, and the thumbnail is made the same way as
     * in buildWebpageMessageWithThumb.
     */
    private SendMessageToWX.Req buildImageMessage(int scene)
    {
        Bitmap bitmap = BitmapFactory.decodeFile(shareParams.getImageFile().getAbsolutePath());
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5, true);
        bitmap.recycle();
        mediaMessage.thumbData = bitmapToBytes(thumb, android.graphics.Bitmap.CompressFormat.JPEG);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = mediaMessage;
        req.scene = scene;
        return req;
    }

    /**
     * Sends the title, summary, link and one remote image URL as a plain string, plus the app name
     * read from the Activity's resources.
     */
    private Bundle buildQqArticleBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareParams.getTitle());
        bundle.putString("summary", shareParams.getSummary());
        bundle.putString("targetUrl", shareParams.getTargetUrl());
        bundle.putString("imageUrl", shareParams.getImageUrl());
        bundle.putString("appName", shareParams.getActivity().getString(ResourceIds.StringRes.app_name));
        return bundle;
    }

    /**
     * Sends only the image file's absolute local path and the app name, with no title or link.
     */
    private Bundle buildQqImageBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", shareParams.getImageFile().getAbsolutePath());
        bundle.putString("appName", shareParams.getActivity().getString(ResourceIds.StringRes.app_name));
        bundle.putInt("req_type", 5);
        return bundle;
    }

    /**
     * Uses the same req_type and text fields as the QQ article, but imageUrl is an ArrayList
     * holding the one URL, and no app name is added.
     */
    private Bundle buildQqZoneBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareParams.getTitle());
        bundle.putString("summary", shareParams.getSummary());
        bundle.putString("targetUrl", shareParams.getTargetUrl());
        bundle.putStringArrayList("imageUrl", new ArrayList<>(Collections.singletonList(shareParams.getImageUrl())));
        return bundle;
    }

    /**
     * Compresses the bitmap at quality 100 into an in-memory stream and returns the bytes; a null
     * bitmap yields null instead of an exception.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, android.graphics.Bitmap.CompressFormat compressFormat)
    {
        if(bitmap == null)
            return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, 100, bytes);
        return bytes.toByteArray();
    }


    /**
     * Fields are set once by the constructor; shareType is read directly by the outer class.
     */
    public static class ShareParams{
        private String shareType;
        private File imageFile;
        private String title;
        private String summary;
        private String targetUrl;
        private String imageUrl;
        /**
         * Supplies the application context for sends and toasts and the app_name string; imageFile
         * feeds the "img" and "webpage" builders, and imageUrl is used only by the QQ bundles.
         */
        private Activity activity;

        public ShareParams(String shareType, File imageFile, String title, String summary, String targetUrl, String imageUrl, Activity activity)
        {
            this.shareType = shareType;
            this.imageFile = imageFile;
            this.title = title;
            this.summary = summary;
            this.targetUrl = targetUrl;
            this.imageUrl = imageUrl;
            this.activity = activity;
        }

        public File getImageFile()
        {
            return imageFile;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public String getTargetUrl()
        {
            return targetUrl;
        }

        public String getTitle()
        {
            return title;
        }

        public String getSummary()
        {
            return summary;
        }

        public Activity getActivity()
        {
            return activity;
        }
    }

}
