// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3) on RxJava 3: asks the Activity for runtime
// permissions through a headless fragment and emits the answers. Written for this app from its callers.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.AsyncSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        }).toObservable();
    }

    /** Emits one Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            AskFragment fragment = null;
            for (String name : permissions) {
                // Only the grant state is checked here; the library also reports a permission
                // revoked by policy as denied without asking for it.
                if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true)));
                    continue;
                }
                if (fragment == null) fragment = fragment();
                AsyncSubject<Permission> answer = fragment.pending.get(name);
                if (answer == null) {
                    answer = AsyncSubject.create();
                    fragment.pending.put(name, answer);
                    ask.add(name);
                }
                answers.add(answer);
            }
            if (!ask.isEmpty()) fragment.requestPermissions(ask.toArray(new String[0]), 42);
            return Observable.concat(answers);
        });
    }

    AskFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        AskFragment fragment = (AskFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AskFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class AskFragment extends Fragment {
        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            String[] names = permissions.length == 0 ? pending.keySet().toArray(new String[0]) : permissions;
            for (int i = 0; i < names.length; i++) {
                AsyncSubject<Permission> answer = pending.remove(names[i]);
                if (answer == null) continue;
                // The answer has no shouldShowRequestPermissionRationale flag, unlike the
                // library's Permission.
                answer.onNext(new Permission(names[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED));
                answer.onComplete();
            }
        }
    }
}
