/*
 * Keeps listener lists per event type and feeds them activity results. onActivityResult wraps its
 * three arguments in one Event and calls every listener registered for ACTIVITY_RESULT, and
 * onDestroy drops all lists.
 */
package com.yj.mcsdk.base;

import android.content.Intent;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.yj.mcsdk.event.EventListener;
import com.yj.mcsdk.event.EventTypes;
import com.yj.mcsdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SDK's screens: listeners added for an event type hear of it (activity results are delivered as
 * {@link EventTypes#ACTIVITY_RESULT} events) until the screen is destroyed.
 */
public class BaseActivity extends AppCompatActivity {
    private final SparseArray<List<EventListener<Event>>> eventListeners = new SparseArray<>();

    public void addEventListener(int type, EventListener<Event> listener) {
        List<EventListener<Event>> listeners = eventListeners.get(type);
        if (listeners == null) {
            listeners = new ArrayList<>();
            eventListeners.put(type, listeners);
        }
        // Duplicates are not checked, so a listener added twice is called twice.
        listeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<EventListener<Event>> listeners = eventListeners.get(EventTypes.ACTIVITY_RESULT);
        if (listeners != null) {
            Event event = new Event(requestCode, resultCode, data);
            // Iterates over a copy so a listener may add listeners during dispatch; listeners
            // added then are first called on the next result.
            for (EventListener<Event> listener : new ArrayList<>(listeners)) {
                listener.onEvent(event);
            }
        }
    }

    @Override
    protected void onDestroy() {
        eventListeners.clear();
        super.onDestroy();
    }
}
