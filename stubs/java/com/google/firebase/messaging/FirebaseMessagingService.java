// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service the app extends.
// Nothing receives pushes here; a host or test delivers one by calling onMessageReceived with a
// RemoteMessage built from its data map.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
