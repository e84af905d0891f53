// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// EventBusUtlis (spelling kept), static helpers over greenrobot EventBus.
package com.winks.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus. Sticky events reach registered subscribers at once and
 * are kept (one per class, the latest) for subscribers that register later, until removed.
 */
public class EventBusUtlis {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Event event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
