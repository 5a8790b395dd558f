/*
 * Lifecycle hooks a host calls on its presenter: create, attach a view, save state, detach and
 * destroy. The attach variant matches the host: an activity or a fragment, each with its
 * rxlifecycle provider, or a dialog without one.
 */
package app.mvp2;

import android.content.Context;
import android.os.Bundle;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;

/**
 * presenter 的生命周期
 */
public interface MvpDelegate<V> {
    void onCreatePresenter(Bundle savedState);

    void attachViewActivity(V view, Context context, LifecycleProvider<ActivityEvent> provider);

    void attachViewFragment(V view, Context context, LifecycleProvider<FragmentEvent> provider);

    void attachViewDialog(V view, Context context);

    void detachView();

    void onSaveInstanceState(Bundle outState);

    void onDestroyViewPresenter();

    void onDestroyPresenter();
}
