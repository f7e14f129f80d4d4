// Stand-in for the host app's crop screen: opens the system's crop action for a result, writing
// the cropped image to the output URI.
package com.fenvolin.jalbelor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class Crop {
    private final Intent intent = new Intent("com.android.camera.action.CROP");

    private Crop(Uri source, Uri output) {
        intent.setDataAndType(source, "image/*").putExtra(MediaStore.EXTRA_OUTPUT, output);
    }

    public static Crop of(Uri source, Uri output) {
        return new Crop(source, output);
    }

    public Crop withAspect(int x, int y) {
        intent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
