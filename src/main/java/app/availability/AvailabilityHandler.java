/*
 * On message code 1, checks availability for the current client version and, for four status
 * codes, posts an error notification carrying a pending intent to the resolution screen when one
 * exists; any other message code is logged and ignored.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AvailabilityHandler extends Handler {
    public final Context appContext;
    public final AvailabilityChecker availability;

    public AvailabilityHandler(AvailabilityChecker availability, Context context) {
        // Falls back to the main looper when the constructing thread has none, so the handler can
        // be built from any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context rather than the passed one, so a short-lived context is
        // not retained.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + message.what);
            return;
        }
        int versionCode = ClientVersion.versionCode;
        AvailabilityChecker availabilityChecker = this.availability;
        Context context = this.appContext;
        int status = availabilityChecker.checkAvailability(context, versionCode);
        int flag = MessageFlags.flag;
        // Only these status codes can be resolved by the user via a notification
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            PendingIntent pendingIntent = null;
            Intent intent = availabilityChecker.getErrorResolutionIntent(context, status, "n");
            if (intent != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent is
                // reused with this intent's extras.
                pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Still called when no resolution intent exists, with pendingIntent left null.
            availabilityChecker.showErrorNotification(context, status, pendingIntent);
        }
    }
}
