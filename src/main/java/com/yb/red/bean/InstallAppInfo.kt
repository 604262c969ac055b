/*
 * Records one downloaded app by name and package, kept under a red-packet id.
 */
package com.yb.red.bean

data class InstallAppInfo(val appName: String, val packageName: String)
