/*
 * Implements the loading-indicator service by forwarding to the game: showing sends ShowAdLoading
 * and dismissing sends CloseAdLoading, each through GameUtil.callGame.
 */
package com.prinotro.dtsyb.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import adservice.LoadingAdService;

import com.didi.drouter.annotation.Service;
import com.prinotro.dtsyb.GameUtil;

@Service(cache = 2, function = LoadingAdService.class)
public class LoadingAdImpl implements LoadingAdService {

    @Override
    public void showLoadingDialog(@NonNull Activity activity) {
        GameUtil.callGame("ShowAdLoading");
    }

    @Override
    public void dismissLoading() {
        GameUtil.callGame("CloseAdLoading");
    }

}
