// Stand-in for the vivo ad SDK's view callback type (the SDK is not part of this project).
package com.vivo.mobilead.nnative.viewcallback;

import android.view.View;

public interface S7View extends View.OnClickListener {
}
