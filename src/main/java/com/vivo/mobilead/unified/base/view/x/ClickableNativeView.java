/*
 * Handles a click by building an AdClickInfo tied to the clicked view, recording it with
 * ClickTracker, and then passing it to the click listener if one is set.
 */
package com.vivo.mobilead.unified.base.view.x;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickView;
import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.ReportType.ActionKind;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.ClickTracker;

public class ClickableNativeView extends AdClickView implements S7View {
    private String stateCode = "1";
    private String sourceCode = "4";
    private String actionCode = "5";

    public ClickableNativeView(Context context, int viewId) {
        super(context, viewId);
    }

    @Override
    public void onClick(View view) {
        // The info is built and recorded even when there is no listener. There is no try block, so
        // a failure here propagates and the listener is not called.
        AdClickInfo adClickInfo = AdClickInfo.create(adData, adSource, sourceAppend, reportParams, false, ActionKind.CLICK).setView(view);
        ClickTracker.recordClick(view, adClickInfo);
        if (clickListener != null) {
            clickListener.onAdClick(view, adClickInfo);
        }
    }
}
