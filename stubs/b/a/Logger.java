// Stand-in for a logger (not served): writes a debug line to the Android log.
package b.a;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
