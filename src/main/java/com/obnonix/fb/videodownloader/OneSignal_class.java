package com.obnonix.fb.videodownloader;

import android.app.Application;

import com.onesignal.e1;

public class OneSignal_class extends Application {

    private static OneSignal_class instance;


        /**
         * Set in the constructor, so getInstance() is non-null even before onCreate runs. onCreate
         * assigns the same object again.
         */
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
            e1.n notificationOpenedHandler = e1.o(this);
            notificationOpenedHandler.a(e1.z.Notification);
            notificationOpenedHandler.a(true);
            notificationOpenedHandler.a();
        }

}
