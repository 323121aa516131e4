/*
 * Adds offset to the string's hash code and then multiplies by factor; int overflow wraps around.
 */
package app.ui;

public abstract class HashUtil {
    public static int combineHash(String str, int offset, int factor) {
        return (str.hashCode() + offset) * factor;
    }
}
