// Stand-in for the TikTok Business SDK (com.tiktok), which is not served: standard event names.
package com.tiktok.appevents.base;

/**
 * Three of the SDK's many standard event names.
 */
public enum EventName {
    ACHIEVE_LEVEL,
    LOGIN,
    SUBSCRIBE
}
