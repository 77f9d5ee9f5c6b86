// Stand-in for the TikTok Business SDK (com.tiktok), which is not served: tracking calls are
// accepted and dropped.
package com.tiktok;

import com.tiktok.appevents.base.EventName;
import com.tiktok.appevents.base.TTBaseEvent;

public class TikTokBusinessSdk {
    private TikTokBusinessSdk() {}

    public static void trackTTEvent(EventName event) {}

    public static void trackTTEvent(EventName event, String eventId) {}

    public static void trackTTEvent(TTBaseEvent event) {}
}
