/*
 * Handles a click on this ad view by notifying the click target, building an AdClickInfo from
 * NativeManager's jump and area data for the view, recording it with ClickTracker and then passing
 * it to the click listener. Nothing at all happens when no listener is set.
 */
package com.vivo.mobilead.unified.base.view.x;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.model.ReportType.ActionKind;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.view.BaseAdView;
import com.vivo.mobilead.util.ClickTracker;

public class ClickableAdView extends BaseAdView implements S9View {
    private String stateCode = "2";
    private String sourceCode = "4";
    private String actionCode = "5";

    public ClickableAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            notifyClick(clickTarget);
            // Start from a default instance so the listener call below always has a non-null
            // value, even if create throws.
            AdClickInfo adClickInfo = new AdClickInfo();
            try {
                // The coordinates are fixed at -1 rather than taken from a touch event.
                adClickInfo = AdClickInfo.create(adData, adSource, sourceAppend, reportParams, true, ActionKind.CLICK).setClickX(-1d)
                        .setClickY(-1d).setHandlerJump(NativeManager.getInstance().handlerJump(view))
                        .setArea(NativeManager.getInstance().getArea(view));
                // The assignment above has already finished, so if recording fails the listener
                // still gets the fully built info.
                ClickTracker.recordClick(view, adClickInfo);
            } catch (Throwable ignored) {
                // the listener still gets an empty click info if building the report fails
            }
            clickListener.onAdClick(view, adClickInfo);
        }
    }
}
