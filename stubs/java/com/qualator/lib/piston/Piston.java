// Stand-in for the maker's image picker: opens the system's image picker for a result; the chosen
// image comes back as the result's data URI (a file path).
package com.qualator.lib.piston;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

public class Piston {
    private final Activity activity;

    private Piston(Activity activity) {
        this.activity = activity;
    }

    public static Piston from(Activity activity) {
        return new Piston(activity);
    }

    public Piston choose() {
        return this;
    }

    public Piston avatarMode(boolean avatarMode) {
        return this;
    }

    public Piston withCamera(boolean withCamera) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), requestCode);
    }

    /** The chosen files' paths in a picker result. */
    public static List<String> forChoosePath(Intent data) {
        return data.getData() == null ? null : Collections.singletonList(data.getData().getPath());
    }
}
