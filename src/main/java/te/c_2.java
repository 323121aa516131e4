package te;

import app.R;

/**
 * The six font resources of the app's typography, under the names the code gives them.
 */
public final class c_2 {
    public static final int a = R.font.a;
    public static final int b = R.font.b;
    public static final int c = R.font.c;
    public static final int d = R.font.d;
    public static final int e = R.font.e;
    public static final int f = R.font.f;

    private c_2() {
    }
}
