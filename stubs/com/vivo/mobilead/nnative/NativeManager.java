// Stand-in for the vivo ad SDK's native ad manager (the SDK is not part of this project).
package com.vivo.mobilead.nnative;

import android.view.View;

public class NativeManager {
    private static final NativeManager instance = new NativeManager();

    public static NativeManager getInstance() {
        return instance;
    }

    // Whether the SDK handles the jump after a click on this view.
    public boolean handlerJump(View view) {
        return view.isClickable();
    }

    // The clicked area, in pixels.
    public int getArea(View view) {
        return view.getWidth() * view.getHeight();
    }
}
