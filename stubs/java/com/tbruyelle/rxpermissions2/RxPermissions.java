// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): runtime permission requests as an Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Asks for permissions through a headless {@link RxPermissionsFragment} added to the activity.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * On subscribe asks for every permission not yet granted in one request, then emits one
     * combined {@link Permission} on the main thread and completes.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
            }
            AsyncSubject<Permission> subject = AsyncSubject.create();
            fragment().request(missing.toArray(new String[0]), subject);
            return subject;
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
