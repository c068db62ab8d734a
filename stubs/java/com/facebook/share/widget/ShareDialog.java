// Sign-in stand-in (Facebook SDK, sharing): no Facebook app or share screen exists here, so
// showing the dialog logs the content that would be shared.
package com.facebook.share.widget;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static final String TAG = "ShareDialog";

    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Fragment fragment) {
    }

    public void show(ShareLinkContent content, Mode mode) {
        Log.i(TAG, "Share on Facebook: " + content);
    }
}
