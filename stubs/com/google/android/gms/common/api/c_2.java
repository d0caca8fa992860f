// Stand-in for Play services' API client. Connecting is immediate: the location it serves comes
// from Android's own LocationManager (see y3.d_2), so there is no service to bind to.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class c_2 {
    /** Connection callbacks: connected, or suspended with its cause. */
    public interface b_2 {
        void P0(Bundle connectionHint);

        void d(int cause);
    }

    /** Connection failure listener. */
    public interface c_3 {
        void y(e3.b_2 result);
    }

    /** The client's builder. */
    public static class a_2 {
        private final Context context;
        private b_2 callbacks;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(b_2 callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** The failure listener: a connection here cannot fail, so it is never called. */
        public a_2 c(c_3 listener) {
            return this;
        }

        /** The API to use: the location API is the only one served here. */
        public a_2 a(Object api) {
            return this;
        }

        public c_2 d() {
            return new c_2(context, callbacks);
        }
    }

    private final Context context;
    private final b_2 callbacks;
    private boolean connected;

    c_2(Context context, b_2 callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects and reports it to the connection callbacks. */
    public void d() {
        connected = true;
        if (callbacks != null) {
            callbacks.P0(Bundle.EMPTY);
        }
    }

    public boolean i() {
        return connected;
    }
}
