// Stand-in for the vivo ad SDK's click listener (the SDK is not part of this project).
package com.vivo.mobilead.unified.base.view;

import android.view.View;

import com.vivo.mobilead.model.AdClickInfo;

public interface AdClickListener {
    void onAdClick(View view, AdClickInfo adClickInfo);
}
