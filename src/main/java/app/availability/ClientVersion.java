/*
 * A fixed version code that callers can pass as checkAvailability's minimum.
 */
package app.availability;

public class ClientVersion {
    public static final int versionCode = 100000;
}
