/*
 * A LogConfig whose customCallback hook returns true; the public static enabled flag starts false.
 */
package com.tencent.open.debug.config;

import com.tencent.open.log.LogConfig;

public class DebugLogConfig extends LogConfig
{

    public DebugLogConfig()
    {
    }

    @Override
    public boolean customCallback()
    {
        return true;
    }

    public static boolean enabled = false;
}
