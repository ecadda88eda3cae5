// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers registered for one kind of event; each event reaches them on the main thread.
 */
public class Observers<T> {
    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    void notify(final T event) {
        final List<Observer<T>> targets;
        synchronized (this) {
            if (observers.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(observers);
        }
        Answer.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : targets) {
                    if (observers.contains(observer)) {
                        observer.onEvent(event);
                    }
                }
            }
        });
    }
}
