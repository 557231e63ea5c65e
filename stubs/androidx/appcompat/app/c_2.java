/*
 * Stand-in for the dialog builder under the name that the app calls; it hands on to the real
 * androidx.appcompat.app.AlertDialog.Builder.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class c_2 {

    public static class a_2 {

        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Sets the icon. */
        public a_2 a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /** Sets the title. */
        public a_2 b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Sets the title from a string resource. */
        public a_2 c(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        /** Sets the message. */
        public a_2 a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Sets the view. */
        public a_2 b(View view) {
            builder.setView(view);
            return this;
        }

        /** Sets the positive button. */
        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            return builder.create();
        }

        /** Creates and shows the dialog. */
        public AlertDialog c() {
            return builder.show();
        }
    }
}
