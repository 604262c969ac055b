// Stand-in for the Cocos engine's local storage (the engine is not part of this project):
// items are kept in memory for as long as the process lives.
package com.cocos.lib;

import java.util.HashMap;
import java.util.Map;

public class CocosLocalStorage {
    private static final Map<String, String> items = new HashMap<>();

    public static synchronized String getItem(String key) {
        return items.get(key);
    }

    // What the game's script does through the engine.
    public static synchronized void setItem(String key, String value) {
        items.put(key, value);
    }
}
