/*
 * Supplies the host settings the ad SDK reads: app identity and version pair, user and account
 * data, RSA public key, logging, access mode and the splash-ad switch.
 */
package adservice

import com.yb.adx.constant.AdSdkTypeEnum

interface AdSdkConfigService {
    fun getAppId(): Int

    fun getAppVersionInfo(): Pair<Int, String>

    fun getUserRegisterTime(): String

    fun getAccountCode(): String

    fun getHostRelease(): Boolean

    fun getRsaPublicKey(): String

    fun getUnionSdkAppId(): String

    fun getLogEnabled(): Boolean

    fun getAdSdkType(): AdSdkTypeEnum

    fun getSplashAdEnabled(): Boolean
}
