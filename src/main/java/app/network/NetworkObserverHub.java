/*
 * Singleton registry of NetworkObserver instances that the notify tasks call on the UI thread.
 * Each notify method walks the list by index and skips null entries. addObserver first removes an
 * existing observer of the same class, so a list filled only through addObserver holds at most one
 * observer per class.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkObserverHub {

    public static volatile NetworkObserverHub instance;

    public static NetworkObserverHub getInstance() {
        if (instance == null) {
            synchronized (NetworkObserverHub.class) {
                if (instance == null) {
                    instance = new NetworkObserverHub();
                }
            }
        }
        return instance;
    }

    public List<NetworkObserver> observerList = new ArrayList<>();

    public void notifyChanged(String networkType) {
        // The loop stops at the smaller of the starting size and the current size. Observers added
        // during a callback wait for the next round, and a list that shrinks mid-loop ends the
        // loop instead of overrunning it.
        for (int i = 0, size = observerList.size(); i < size && i < observerList.size(); i++) {
            NetworkObserver observer = observerList.get(i);
            if (observer != null) {
                observer.onNetworkChanged(networkType);
            }
        }
    }

    public void notifyNoNetwork() {
        for (int i = 0, size = observerList.size(); i < size && i < observerList.size(); i++) {
            NetworkObserver observer = observerList.get(i);
            if (observer != null) {
                observer.onNoNetwork();
            }
        }
    }

    public void addObserver(NetworkObserver observer) {
        // A null observer makes removeObserver return at once and is still added; the notify loops
        // skip it.
        removeObserver(observer);
        observerList.add(observer);
    }

    public void removeObserver(NetworkObserver observer) {
        if (observer == null) {
            return;
        }

        for (int i = 0; i < observerList.size(); i++) {
            NetworkObserver item = observerList.get(i);
            // Matching is by class name, not identity, so a different instance of the same class
            // is removed, and only the first match goes.
            if (item != null && item.getClass().getName().equals(observer.getClass().getName())) {
                observerList.remove(item);
                break;
            }
        }
    }
}
