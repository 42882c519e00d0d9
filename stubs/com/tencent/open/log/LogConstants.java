// Stand-in for the QQ open SDK's LogConstants (com.tencent.open.log, vendor jar, not served):
// the default log level (android.util.Log levels).
package com.tencent.open.log;

import android.util.Log;

public class LogConstants {
    public static final int DEFAULT_LEVEL = Log.VERBOSE;
}
