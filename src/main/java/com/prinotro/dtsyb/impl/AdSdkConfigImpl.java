/*
 * Answers the ad SDK's configuration queries as the registered AdSdkConfigService. Most answers
 * are literals or a BuildConfig value. The register time and account code are read from Cocos
 * local storage on each call, and the splash flag is read from AdSdkUtil on each call.
 */
package com.prinotro.dtsyb.impl;

import android.util.Log;

import androidx.annotation.NonNull;

import adservice.AdSdkConfigService;

import com.cocos.lib.CocosLocalStorage;
import com.didi.drouter.annotation.Service;
import com.prinotro.dtsyb.AdSdkUtil;
import com.prinotro.dtsyb.BuildConfig;
import com.yb.adx.constant.AdSdkTypeEnum;

import kotlin.Pair;

/**
 * DRouter picks this class up through the annotation as the implementation of AdSdkConfigService,
 * so callers obtain it by the interface.
 */
@Service(cache = 2, function = AdSdkConfigService.class)
public class AdSdkConfigImpl implements AdSdkConfigService {

    @Override
    public int getAppId() {
        return BuildConfig.mpAppId;
    }

    @NonNull
    @Override
    public Pair<Integer, String> getAppVersionInfo() {
        // Both elements are literals rather than BuildConfig values, so a new build does not
        // change them.
        return new Pair<>(8, "1.1.0.3");
    }

    @NonNull
    @Override
    public String getUserRegisterTime() {

        String res = CocosLocalStorage.getItem("registerTime");
        // A null result from storage becomes an empty string, which keeps the @NonNull promise on
        // the return type.
        if (res == null) {
            res = "";
        }
        return res;
    }

    @NonNull
    @Override
    public String getAccountCode() {
        String res = CocosLocalStorage.getItem("accountCode");
        // Applies the same null-to-empty rule as getUserRegisterTime, here to the accountCode key.
        if (res == null) {
            res = "";
        }
        return res;
    }

    @Override
    public boolean getHostRelease() {
        // The stored value is read but the release environment is always used
        CocosLocalStorage.getItem("hostRelease");
        boolean isRelease = true;
        Log.d("mine", "中台环境是否正式：" + isRelease);
        return isRelease;
    }

    @Override
    public @NonNull String getRsaPublicKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAob59Fb/vgrgcss9oDXmKgxy7g7EKYne2U+0zhwVHSXxLhVlVZiOHIuceM8OtHDuLFi4+2/z/mXjuYyVIPHXmxRuHJLVDxJiyEj9tp1/YbIWBOYEyzmzilnXpGyGXfYxB6q4Q7AzZDj3vZmT2RMNRlEbDyVcc0fkYYKMfSNgK0RptwwjSE4Dgk+XOD7zQMSWNx49hkrRy2+l7/ddfp4bBwKU8j5wncKgWO9Y0ZDEGfiebzeyI5SjkOf13eyLmOxk5kA0558Bfkr+dXefkjW7/uMNzIfhWyoR7ftbbfWqeJQecEyy+HW0eqCAiNIemZ2Z8VaZEj78eK+utEm9o4B5yZQIDAQAB";
    }

    @Override
    public @NonNull String getUnionSdkAppId() {
        return "YOUR_UNION_SDK_APP_ID";
    }

    @NonNull
    public String getUnionSdkAppSecret() {
        return "YOUR_UNION_SDK_APP_SECRET";
    }

    @NonNull
    public String getWeChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    // 是否开启日志
    @Override
    public boolean getLogEnabled() {
        return false;
    }

    // 中台接入
    @Override
    public @NonNull AdSdkTypeEnum getAdSdkType() {
        return AdSdkTypeEnum.TO_BID;
    }

    // 是否显示开屏广告
    @Override
    public boolean getSplashAdEnabled() {
        // Read on every call, so a new value of AdSdkUtil.showSplashAd shows up on the next query.
        return AdSdkUtil.showSplashAd;
    }
}
