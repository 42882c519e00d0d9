// Stand-in for the QQ open SDK's LogConfig (com.tencent.open.log, vendor jar, not served): the
// settings the SDK's file log writer reads (buffer size, writer thread, log file).
package com.tencent.open.log;

import android.os.Process;

import java.io.File;

public class LogConfig {

    public LogConfig() {
    }

    /** Characters buffered before they are written to the file. */
    public int getBufferSize() {
        return 8192;
    }

    public String getThreadName() {
        return "OpenSdkFileLogWriter";
    }

    public int getThreadPriority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    public File getLogFile() {
        return new File(System.getProperty("java.io.tmpdir"), "open_sdk.log");
    }

    /** Whether the log goes to a custom callback. */
    public boolean customCallback() {
        return false;
    }
}
