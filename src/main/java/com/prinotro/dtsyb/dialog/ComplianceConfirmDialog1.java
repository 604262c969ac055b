/*
 * Builds one alert per instance that asks the user to agree before continuing. The back key and
 * outside taps cannot dismiss it, the positive button runs confirmEvent and the negative button
 * runs cancelEvent, and show only displays it. The constructor takes cancelEvent before
 * confirmEvent.
 */
package com.prinotro.dtsyb.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ComplianceConfirmDialog1 {
    private final AlertDialog dialog;

    public ComplianceConfirmDialog1(Activity activity, Function0<Unit> cancelEvent, Function0<Unit> confirmEvent) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请阅读并同意相关协议后继续")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> confirmEvent.invoke())
                .setNegativeButton("取消", (d, which) -> cancelEvent.invoke())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
