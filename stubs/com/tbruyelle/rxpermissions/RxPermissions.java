/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions for rxjava 1, not served by any
 * registry here). isGranted asks the platform; request(...) emits one Boolean, true when every
 * permission is granted, asking the user through the platform's permission request (from a headless
 * fragment of the activity) for those not yet granted.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** Bound to the given context (the activity that asks). */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            // Without a FragmentActivity this stub emits false and asks nothing; RxPermissions for
            // rxjava 1 asks through its own ShadowActivity from any context.
            if (!(context instanceof FragmentActivity)) {
                return Observable.just(false);
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            fragment((FragmentActivity) context).request(missing.toArray(new String[0]), result);
            return result;
        });
    }

    private static RxPermissionsFragment fragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }
}
