// Stand-in for the QQ open SDK's LogBuffer (com.tencent.open.log, vendor jar, not served): log
// text kept in memory until it is written out.
package com.tencent.open.log;

import java.io.IOException;
import java.io.Writer;

public class LogBuffer {
    private final StringBuilder text = new StringBuilder();

    public synchronized void append(String line) {
        text.append(line);
    }

    public synchronized int length() {
        return text.length();
    }

    /** Writes the text through chunk, a chunk at a time; a null writer (no file) writes nothing. */
    public synchronized void writeTo(Writer writer, char[] chunk) throws IOException {
        if (writer == null) {
            return;
        }
        for (int start = 0; start < text.length(); start += chunk.length) {
            int end = Math.min(text.length(), start + chunk.length);
            text.getChars(start, end, chunk, 0);
            writer.write(chunk, 0, end - start);
        }
        writer.flush();
    }

    public synchronized void clear() {
        text.setLength(0);
    }
}
