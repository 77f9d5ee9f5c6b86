// Stand-in for the TikTok Business SDK (com.tiktok), which is not served: a custom event by name.
package com.tiktok.appevents.base;

public class TTBaseEvent {
    private final String eventName;

    private TTBaseEvent(String eventName) {
        this.eventName = eventName;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    /**
     * No addProperty here, so an event carries only its name.
     */
    public static class Builder {
        private final String eventName;

        Builder(String eventName) {
            this.eventName = eventName;
        }

        public TTBaseEvent build() {
            return new TTBaseEvent(eventName);
        }
    }
}
