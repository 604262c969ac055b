// Stand-in for the vivo ad SDK's click report (the SDK is not part of this project):
// there is no report server here to send it to, so what a click view sets is not kept.
package com.vivo.mobilead.model;

import android.view.View;

public class AdClickInfo {

    public static AdClickInfo create(Object adData, String adSource, String sourceAppend, Object reportParams,
                                     boolean clickable, ReportType.ActionKind actionKind) {
        return new AdClickInfo();
    }

    public AdClickInfo setClickX(double clickX) {
        return this;
    }

    public AdClickInfo setClickY(double clickY) {
        return this;
    }

    public AdClickInfo setHandlerJump(boolean handlerJump) {
        return this;
    }

    public AdClickInfo setArea(int area) {
        return this;
    }

    public AdClickInfo setView(View view) {
        return this;
    }
}
