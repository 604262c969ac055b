// Stand-in for the vivo ad SDK's click report (the SDK is not part of this project):
// it holds what a click view puts in it.
package com.vivo.mobilead.model;

import android.view.View;

public class AdClickInfo {
    private Object adData;
    private String adSource;
    private String sourceAppend;
    private Object reportParams;
    private boolean clickable;
    private ReportType.ActionKind actionKind;
    private double clickX;
    private double clickY;
    private boolean handlerJump;
    private int area;
    private View view;

    public static AdClickInfo create(Object adData, String adSource, String sourceAppend, Object reportParams,
                                     boolean clickable, ReportType.ActionKind actionKind) {
        AdClickInfo info = new AdClickInfo();
        info.adData = adData;
        info.adSource = adSource;
        info.sourceAppend = sourceAppend;
        info.reportParams = reportParams;
        info.clickable = clickable;
        info.actionKind = actionKind;
        return info;
    }

    public AdClickInfo setClickX(double clickX) {
        this.clickX = clickX;
        return this;
    }

    public AdClickInfo setClickY(double clickY) {
        this.clickY = clickY;
        return this;
    }

    public AdClickInfo setHandlerJump(boolean handlerJump) {
        this.handlerJump = handlerJump;
        return this;
    }

    public AdClickInfo setArea(int area) {
        this.area = area;
        return this;
    }

    public AdClickInfo setView(View view) {
        this.view = view;
        return this;
    }
}
