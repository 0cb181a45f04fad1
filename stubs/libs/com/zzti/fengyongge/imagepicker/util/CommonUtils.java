// Stand-in for the fengyongge imagepicker's launch helper: starts an Activity with the given extras, copied
// through a Parcel as a real start would, so later changes to the caller's lists do not reach it.
package com.zzti.fengyongge.imagepicker.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

public class CommonUtils {
    public static void launchActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeBundle(bundle);
                parcel.setDataPosition(0);
                Bundle copy = parcel.readBundle(activity.getClassLoader());
                intent.putExtras(copy);
            } finally {
                parcel.recycle();
            }
        }
        activity.startActivity(intent);
    }
}
