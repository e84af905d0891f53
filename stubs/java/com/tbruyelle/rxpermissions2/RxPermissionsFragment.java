// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that asks the platform.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.AsyncSubject;

/**
 * Sends the request through {@link Fragment#requestPermissions} and turns the answer into one
 * combined {@link Permission}.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    private final List<AsyncSubject<Permission>> mPending = new ArrayList<>();

    void request(String[] permissions, AsyncSubject<Permission> subject) {
        mPending.add(subject);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || mPending.isEmpty()) {
            return;
        }
        // An empty answer (the request was interrupted) counts as denied.
        boolean granted = grantResults.length > 0;
        boolean rationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        AsyncSubject<Permission> subject = mPending.remove(0);
        subject.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        subject.onComplete();
    }
}
