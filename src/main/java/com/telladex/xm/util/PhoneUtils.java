/*
 * Opens the dialer with the number filled in through an ACTION_DIAL intent and a tel: URI, without
 * placing the call itself.
 */
package com.telladex.xm.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    public static void dial(Context context,String phone){

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        context.startActivity(intent);
    }
}
