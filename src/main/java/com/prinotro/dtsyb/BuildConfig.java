package com.prinotro.dtsyb;

/**
 * Written by hand: there is no Gradle build to generate it.
 */
public final class BuildConfig {
    // YOUR_MP_APP_ID
    public static final int mpAppId = 0;
}
