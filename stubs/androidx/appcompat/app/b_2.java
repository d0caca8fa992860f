// Stand-in for AppCompat's alert dialog under its short name: the builder hands each call on to
// androidx.appcompat.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        public a_2 o(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 g(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 h(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public a_2 l(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 e(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        public AlertDialog p() {
            return builder.show();
        }
    }
}
