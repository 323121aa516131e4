package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import up.MarkerAnnotation;

/**
 * Stateless set of static entry points: every method only forwards to x_2 or w_2, so behavior
 * changes belong there.
 */
public final class v_2 {
    public static final BufferedSink c(Sink buffer) {
        return x_2.b(buffer);
    }

    public static final BufferedSource d(Source buffer) {
        return x_2.c(buffer);
    }

    /**
     * The File overloads declare FileNotFoundException and the Socket overloads declare
     * IOException, which callers must handle.
     */
    public static final Sink a(File file) throws FileNotFoundException {
        return w_2.b(file);
    }

    public static final Sink f(File file, boolean append) throws FileNotFoundException {
        return w_2.d(file, append);
    }

    // Overload that carries a default-argument mask.
    public static Sink i(File file, boolean append, int mask, Object unused) throws FileNotFoundException {
        return w_2.g(file, append, mask, unused);
    }

    public static final Sink g(OutputStream sink) {
        return w_2.e(sink);
    }

    public static final Sink h(Socket sink) throws IOException {
        return w_2.f(sink);
    }

    @MarkerAnnotation
    public static final Sink b() {
        return x_2.a();
    }

    public static final boolean e(AssertionError error) {
        return w_2.c(error);
    }

    public static final Source j(File file) throws FileNotFoundException {
        return w_2.h(file);
    }

    public static final Source k(InputStream source) {
        return w_2.i(source);
    }

    public static final Source l(Socket source) throws IOException {
        return w_2.j(source);
    }
}
