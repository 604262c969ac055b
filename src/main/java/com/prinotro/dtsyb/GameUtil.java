/*
 * Passes an event string unchanged to the game's script layer through JsbBridge.
 */
package com.prinotro.dtsyb;

import com.cocos.lib.JsbBridge;

public class GameUtil {
    // 通知游戏（脚本层）处理事件
    public static void callGame(String event) {
        JsbBridge.sendToScript(event);
    }
}
