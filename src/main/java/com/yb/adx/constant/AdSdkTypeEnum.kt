/*
 * Lists the ad SDK access modes; TO_BID is the only one, and the config service returns it.
 */
package com.yb.adx.constant

enum class AdSdkTypeEnum {
    // 中台接入
    TO_BID
}
