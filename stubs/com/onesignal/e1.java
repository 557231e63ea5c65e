/*
 * Stand-in for the push notification SDK: no notification service is reachable here, so the
 * set-up does nothing. Not the real SDK.
 */
package com.onesignal;

import android.content.Context;

public class e1 {

    /** How a notification is shown while the app is in front. */
    public enum z {
        Notification
    }

    /** Starts the set-up for the app. */
    public static n o(Context context) {
        return new n();
    }

    /** The set-up of push notifications. */
    public static class n {

        /** Sets how notifications show while the app is in front. */
        public n a(z displayOption) {
            return this;
        }

        /** Sets whether to unsubscribe when notifications are turned off. */
        public n a(boolean unsubscribe) {
            return this;
        }

        /** Ends the set-up. */
        public void a() {
        }
    }
}
