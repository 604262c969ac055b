// Stand-in for the vivo ad SDK's base ad view (the SDK is not part of this project):
// a click on the view goes to the subclass's onClick.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout implements View.OnClickListener {
    protected AdClickListener clickListener;
    protected int clickTarget;
    protected Object adData;
    protected String adSource;
    protected String sourceAppend;
    protected Object reportParams;

    public BaseAdView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void notifyClick(int clickTarget) {
        Log.i("BaseAdView", "click target " + clickTarget);
    }
}
