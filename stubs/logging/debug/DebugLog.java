// Stand-in for logging.debug.DebugLog (not served): writes a debug line to the Android log.
package logging.debug;

import android.util.Log;

public class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", String.valueOf(message));
    }
}
