/*
 * Application subclass that keeps a static reference to itself and starts the OneSignal push
 * library at launch, showing pushes that arrive in focus as notifications and unsubscribing when
 * notifications are disabled.
 */
package com.obnonix.fb.videodownloader;

import android.app.Application;

import com.onesignal.OneSignal;

public class OneSignal_class extends Application {

    private static OneSignal_class instance;


        public OneSignal_class() {
            instance = this;
        }

        public static synchronized OneSignal_class getInstance() {
            return instance;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            instance = this;
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        }

}
