/*
 * Shows the compliance confirmation dialog on request, handing the caller's confirm and cancel
 * callbacks to ComplianceConfirmDialog1 and displaying it straight away.
 */
package com.prinotro.dtsyb.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import adservice.ComplianceConfirmService;

import com.didi.drouter.annotation.Service;
import com.prinotro.dtsyb.dialog.ComplianceConfirmDialog1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@Service(cache = 2, function = ComplianceConfirmService.class)
public class ComplianceConfirmImpl implements ComplianceConfirmService {

    @Override
    public void showComplianceConfirmDialog(@NonNull Activity activity, @NonNull Function0<Unit> confirmEvent, @NonNull Function0<Unit> cancelEvent) {
        // Arguments reach ComplianceConfirmDialog1 as cancelEvent then confirmEvent, the reverse
        // of this method's parameter order.
        ComplianceConfirmDialog1 complianceConfirmDialog1 = new ComplianceConfirmDialog1(activity, cancelEvent, confirmEvent);
        complianceConfirmDialog1.show();
    }

}
