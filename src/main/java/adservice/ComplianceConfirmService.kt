/*
 * Shows a consent prompt, then runs confirmEvent or cancelEvent depending on the user's choice.
 */
package adservice

import android.app.Activity

interface ComplianceConfirmService {
    fun showComplianceConfirmDialog(activity: Activity, confirmEvent: () -> Unit, cancelEvent: () -> Unit)
}
