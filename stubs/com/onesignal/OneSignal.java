/*
 * Stand-in for the push notification SDK: no notification service is reachable here, so the
 * set-up does nothing. Not the real SDK.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** How a notification is shown while the app is in front. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Starts the set-up for the app. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The set-up of push notifications. */
    public static class Builder {

        /** Sets how notifications show while the app is in front. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            // The option is ignored here, while the SDK keeps it for the later init.
            return this;
        }

        /** Sets whether to unsubscribe when notifications are turned off. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /** Ends the set-up. */
        public void init() {
        }
    }
}
