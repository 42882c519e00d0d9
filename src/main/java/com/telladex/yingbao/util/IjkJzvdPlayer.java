package com.telladex.yingbao.util;

import cn.jzvd.JZMediaSystem;

/**
 * The media interface the home page sets on JiaoZi (Jzvd.setMediaInterface) before it plays a
 * video fullscreen; playback is the platform MediaPlayer's.
 */
public class IjkJzvdPlayer extends JZMediaSystem {
}
