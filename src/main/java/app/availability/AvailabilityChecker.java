/*
 * Reports whether the package com.google.android.gms is installed, current enough and enabled, and
 * helps the user fix it when it is not. checkAvailability returns a status code.
 * getErrorResolutionIntent builds an intent that opens that package's store page.
 * showErrorNotification posts a warning whose tap runs a caller-supplied PendingIntent.
 */
package app.availability;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AvailabilityChecker {
    public int checkAvailability(Context context, int versionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            // Order matters: age is checked before enabled state. For example, installed 99999
            // with versionCode 100000 gives 2 even if disabled. Returns 0 when the version is
            // current and the app is enabled, 3 when it is current but disabled, and 1 (below)
            // when the package is absent.
            return info.getLongVersionCode() < versionCode ? 2 : info.applicationInfo.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public Intent getErrorResolutionIntent(Context context, int status, String trackingId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
    }

    public void showErrorNotification(Context context, int status, PendingIntent pendingIntent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel is created before notify because the builder below posts to channel id
        // "services".
        manager.createNotificationChannel(new NotificationChannel("services", "Services",
                NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 means a later call replaces the earlier notification.
        manager.notify(1, new Notification.Builder(context, "services")
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Fix services")
                .setContentIntent(pendingIntent).build());
    }
}
