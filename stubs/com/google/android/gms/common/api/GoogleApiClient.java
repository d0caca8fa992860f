// Stand-in for Play services' API client. Connecting is immediate: the location it serves comes
// from Android's own LocationManager (see FusedLocationProviderApi), so there is no service to bind to.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    /** Connection callbacks: connected, or suspended with its cause. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Connection failure listener. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** The client's builder. */
    public static class Builder {
        private final Context context;
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // Only the last callbacks are kept, whereas the library's builder keeps each one that
            // is added.
            this.callbacks = callbacks;
            return this;
        }

        /** The failure listener: a connection here cannot fail, so it is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /** The API to use: the location API is the only one served here. */
        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private boolean connected;

    GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects and reports it to the connection callbacks. */
    public void connect() {
        // onConnected runs before connect returns, unlike the library, where connecting is
        // asynchronous and reported later.
        connected = true;
        if (callbacks != null) {
            callbacks.onConnected(Bundle.EMPTY);
        }
    }

    public boolean isConnected() {
        return connected;
    }
}
