package com.telladex.yingbao.util;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media interface of the home page's videos. JiaoZi creates it by reflection through the
 * (Jzvd) constructor for the player it is given to; playback is the platform MediaPlayer's.
 */
public class IjkJzvdPlayer extends JZMediaSystem {

    public IjkJzvdPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
