/*
 * Returns (a + b) * c in int arithmetic; for example 2, 3, 4 gives 20, and results past the int
 * range wrap around.
 */
package app.ui;

public abstract class MathUtils {
    public static int addAndMultiply(int a, int b, int c) {
        return (a + b) * c;
    }
}
