// Stand-in for the QQ open SDK's LogWriterBase (com.tencent.open.log, vendor jar, not served):
// the base of a log writer: subclasses write each log call, the formatter makes its line.
package com.tencent.open.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class LogWriterBase {
    private final Formatter formatter = new Formatter();

    /** level, enabled and policy are what the SDK makes writers with; this stand-in keeps no filter. */
    public LogWriterBase(int level, boolean enabled, LogPolicy policy) {
    }

    protected abstract void log(int level, Thread thread, long time, String tag, String message, Throwable throwable);

    public Formatter getFormatter() {
        return formatter;
    }

    /** One line per call: time, level, thread, tag, message, and the stack trace if any. */
    public static class Formatter {
        public String format(int level, Thread thread, long time, String tag, String message, Throwable throwable) {
            StringBuilder line = new StringBuilder();
            line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time)))
                    .append(' ').append(level)
                    .append(" [").append(thread == null ? "" : thread.getName()).append("] ")
                    .append(tag).append(": ").append(message).append('\n');
            if (throwable != null) {
                line.append(Log.getStackTraceString(throwable)).append('\n');
            }
            return line.toString();
        }
    }
}
