// Stand-in for the vivo ad SDK's click tracking (the SDK is not part of this project):
// there is no report server here, so a recorded click is written to the log.
package com.vivo.mobilead.util;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.model.AdClickInfo;

public class ClickTracker {
    public static void recordClick(View view, AdClickInfo adClickInfo) {
        Log.i("ClickTracker", "click on view " + view.getId());
    }
}
