// Stand-in for the update checker UpdateManager of MainActivity (not served): GETs the update URL
// with the package, version code and channel, off the main thread, parses the JSON answer (the
// fields may sit in "data"), and shows nothing unless hasUpdate is true; then a dialog offers the
// new version's download URL.
package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UpdateManager {
    private static String url;
    private static String channel;
    private static boolean wifiOnly;

    public static void setUrl(String updateUrl, String updateChannel) {
        url = updateUrl;
        channel = updateChannel;
    }

    /** true: check only while on Wi-Fi. */
    public static void setWifiOnly(boolean onlyOnWifi) {
        wifiOnly = onlyOnWifi;
    }

    public static void check(Context context) {
        if (wifiOnly && !onWifi(context)) {
            return;
        }
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final String packageName = context.getPackageName();
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            versionCode = 0;
        }
        final String checkUrl = url + (url.contains("?") ? "&" : "?") + "package=" + encode(packageName)
                + "&version=" + versionCode + "&channel=" + encode(channel);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject info = fetch(checkUrl);
                    if (!info.optBoolean("hasUpdate")) {
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show(contextRef.get(), info);
                        }
                    });
                } catch (Exception e) {
                    Log.w("update", "update check failed: " + e);
                }
            }
        }, "update-check").start();
    }

    private static JSONObject fetch(String checkUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(checkUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            JSONObject root = new JSONObject(body.toString("UTF-8"));
            JSONObject data = root.optJSONObject("data");
            return data != null ? data : root;
        } finally {
            connection.disconnect();
        }
    }

    private static void show(final Context context, JSONObject info) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        final String downloadUrl = info.optString("url");
        // The 立即更新 button here only hands the download URL to whatever app can view it, whereas
        // the library downloads the package itself and then starts its install.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.optString("versionName"))
                .setMessage(info.optString("updateContent"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                .show();
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
