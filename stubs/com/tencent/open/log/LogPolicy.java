// Stand-in for the QQ open SDK's LogPolicy (com.tencent.open.log, vendor jar, not served): the
// policy a log writer is made with; only the default one is used.
package com.tencent.open.log;

public class LogPolicy {
    public static final LogPolicy DEFAULT = new LogPolicy();
}
