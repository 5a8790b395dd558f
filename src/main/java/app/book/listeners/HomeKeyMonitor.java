/*
 * Turns the system close-dialogs broadcast into home-key and recent-apps callbacks. A single
 * shared Watcher is set up lazily: getInstance runs init, which creates the receiver, filter and
 * listener list only while the static sNeedInit flag is set, and destroy drops them and sets the
 * flag again. register and unregister attach or detach the receiver once, tracked by the static
 * sRegistered flag. Each broadcast passes through onIntent to dispatchKey, which calls the primary
 * listener first and then every added listener.
 */
package app.book.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeKeyMonitor {

    /**
     * init runs on every access, so the fields are rebuilt here after destroy.
     */
    public static Watcher getInstance() {
        Watcher watcher = Watcher.sInstance;
        watcher.init();
        return watcher;
    }

    public static class Watcher {

        public KeyReceiver mReceiver;

        public IntentFilter mFilter;

        public List<KeyListener> mListeners = new ArrayList<>();

        public KeyListener mHomeListener;

        public static AtomicBoolean sNeedInit = new AtomicBoolean(true);

        public static AtomicBoolean sRegistered = new AtomicBoolean(false);

        public static Watcher sInstance = new Watcher();

        /**
         * Leaves mListeners null until init runs again, so callers must go through getInstance
         * before adding or dispatching.
         */
        public void destroy() {
            mListeners.clear();
            mListeners = null;
            mReceiver = null;
            mFilter = null;
            mHomeListener = null;
            sNeedInit.set(true);
        }

        public void init() {
            if (sNeedInit.get()) {
                mListeners = new ArrayList<>();
                mReceiver = new KeyReceiver();
                mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sNeedInit.set(false);
            }
        }

        /**
         * Together with the flag, a second register without an unregister does nothing, so the
         * receiver is never registered twice.
         */
        public synchronized void register(Context context) {
            if (!sRegistered.get()) {
                context.registerReceiver(mReceiver, mFilter);
                sRegistered.set(true);
            }
        }

        public synchronized void unregister(Context context) {
            if (sRegistered.get()) {
                context.unregisterReceiver(mReceiver);
                sRegistered.set(false);
            }
        }

        public final void onIntent(Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Only this action is handled; any other action, or an intent with no action, is
                // ignored.
                if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra("reason");
                    dispatchKey(reason);
                }
            }
        }

        // reason is the "reason" extra of the close-system-dialogs broadcast
        public final void dispatchKey(String reason) {
            // A broadcast with no reason extra reaches no listener.
            if (reason == null) {
                return;
            }

            // "recentapps" and "assist" both lead to onRecentApps and "homekey" leads to
            // onHomePressed; any other reason is dropped.
            switch (reason) {
                case "recentapps":
                case "assist":
                    if (mHomeListener != null) {
                        mHomeListener.onRecentApps();
                    }
                    for (KeyListener listener : mListeners) {
                        listener.onRecentApps();
                    }
                    break;

                case "homekey":
                    if (mHomeListener != null) {
                        mHomeListener.onHomePressed();
                    }
                    for (KeyListener listener : mListeners) {
                        listener.onHomePressed();
                    }
                    break;
            }
        }

        public void clearListeners() {
            mListeners.clear();
        }

        public void addListener(KeyListener listener) {
            mListeners.add(listener);
        }

        public void setListener(KeyListener listener) {
            mHomeListener = listener;
        }

        /**
         * Clears only the primary listener; listeners added through addListener keep receiving
         * events.
         */
        public void stopListening() {
            mHomeListener = null;
        }

        public static void dispatchIntent(Watcher watcher, Intent intent) {
            watcher.onIntent(intent);
        }

        /**
         * As a non-static inner class it holds the Watcher that created it and dispatches to that
         * instance.
         */
        class KeyReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                dispatchIntent(Watcher.this, intent);
            }
        }

        public interface KeyListener {
            void onRecentApps();
            void onHomePressed();
        }
    }
}
