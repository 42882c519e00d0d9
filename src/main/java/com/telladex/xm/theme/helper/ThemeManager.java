/*
 * Process-wide registry of ThemeListener objects; the theme base classes add themselves in
 * onCreate and remove themselves in onDestroy.
 */
package com.telladex.xm.theme.helper;

import java.util.ArrayList;
import java.util.List;

import com.telladex.xm.theme.listener.ThemeListener;

/**
 * @desc: 对应ThemeListener写的主题
 *
 */

public class ThemeManager {

    /**
     * 1.一个核心区域:注册register(ThemeListener主题接口)
     */
    private static ThemeManager instance;
    /**
     * Static, and created by the sole constructor. register refuses null and duplicates. Neither
     * register nor unregister locks this plain ArrayList.
     */
    private static List<ThemeListener> listeners;

    private ThemeManager() {
        if(listeners == null){
            listeners = new ArrayList<>();
        }
    }

    /**
     * Creates the single instance on the first call; later calls return that instance.
     */
    public static ThemeManager getInstance(){
        if(instance == null){
            synchronized (ThemeManager.class){
                if(instance == null){
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    public void register(ThemeListener listener){
        if(listener != null){
            if(!listeners.contains(listener)){
                listeners.add(listener);
            }
        }
    }


    public void unregister(ThemeListener listener){
        if(listeners.contains(listener)){
            listeners.remove(listener);
        }
    }


}
