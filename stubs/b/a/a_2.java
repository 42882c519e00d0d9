// Stand-in for a logger (not served; the code only writes its obfuscated name): writes a debug
// line to the Android log.
package b.a;

import android.util.Log;

public class a_2 {

    public static void a(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
