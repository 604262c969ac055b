// Stand-in for the Cocos engine's JavaScript bridge (the engine is not part of this project):
// there is no script side here, so an event sent to the script is written to the log.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public static void sendToScript(String event) {
        Log.i("JsbBridge", event);
    }
}
