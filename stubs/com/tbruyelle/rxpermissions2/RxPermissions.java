// Stand-in for the RxPermissions library: asks the activity for runtime permissions and emits one Boolean,
// true only when every asked permission is granted. Permissions already granted answer at once; otherwise
// a headless fragment makes the real request and receives onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                boolean allGranted = true;
                for (String permission : permissions) {
                    allGranted &= isGranted(permission);
                }
                if (allGranted) {
                    return Observable.just(true);
                }
                final PublishSubject<Boolean> subject = PublishSubject.create();
                // Posted so that the fragment is never added while the activity's fragment
                // manager is executing a transaction (requests are often made from fragment
                // lifecycle callbacks).
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        fragment().request(permissions, subject);
                    }
                });
                return subject;
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static class RxPermissionsFragment extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> subjects = new SparseArray<>();
        private final ArrayDeque<Object[]> waiting = new ArrayDeque<>();
        private int nextRequestCode = 42;

        /**
         * Unlike the library, which asks the system for each call at once and shares one subject
         * per permission name across overlapping calls, calls here queue whole and keep their own
         * subject.
         */
        void request(String[] permissions, PublishSubject<Boolean> subject) {
            // the system asks one set of permissions at a time: later requests wait their turn
            if (subjects.size() > 0) {
                waiting.add(new Object[]{permissions, subject});
                return;
            }
            // The library always uses request code 42; here codes count up from 42, and & 0xff
            // wraps 256 to 0.
            int requestCode = nextRequestCode++ & 0xff;
            subjects.put(requestCode, subject);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = subjects.get(requestCode);
            if (subject == null) {
                return;
            }
            subjects.remove(requestCode);
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
            for (Object[] next; (next = waiting.poll()) != null; ) {
                boolean allGranted = true;
                for (String permission : (String[]) next[0]) {
                    allGranted &= ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (!allGranted) {
                    request((String[]) next[0], (PublishSubject<Boolean>) next[1]);
                    return;
                }
                ((PublishSubject<Boolean>) next[1]).onNext(true);
                ((PublishSubject<Boolean>) next[1]).onComplete();
            }
        }
    }
}
