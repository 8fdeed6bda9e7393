/*
 * One mutable static int, shared process-wide, starting at zero.
 */
package app.availability;

public class MessageFlags {
    public static int flag;
}
