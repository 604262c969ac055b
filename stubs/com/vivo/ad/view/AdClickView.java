// Stand-in for the vivo ad SDK's clickable ad view (the SDK is not part of this project):
// a click on the view goes to the subclass's onClick.
package com.vivo.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.AdClickListener;

public abstract class AdClickView extends FrameLayout implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected Object adData;
    protected String adSource;
    protected String sourceAppend;
    protected Object reportParams;

    public AdClickView(Context context, int viewId) {
        super(context);
        setId(viewId);
        setOnClickListener(this);
    }

    public void setClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
