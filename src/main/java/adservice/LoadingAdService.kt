/*
 * Shows a loading state over an activity and later dismisses it.
 */
package adservice

import android.app.Activity

interface LoadingAdService {
    fun showLoadingDialog(activity: Activity)

    fun dismissLoading()
}
