/*
 * Maps single-letter static entry points onto Okio's factory methods: buffering a raw sink or
 * source, opening files, streams and sockets as sinks or sources, a discarding sink, and a check
 * for one Android socket error. Only i does any work of its own, by applying a default-argument
 * mask before it delegates.
 */
package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import kotlin.jvm.JvmName;

/**
 * Stateless set of static entry points: every method only forwards to Okio, so behavior
 * changes belong there.
 */
public final class v_2 {
    public static final BufferedSink c(Sink buffer) {
        return Okio.buffer(buffer);
    }

    public static final BufferedSource d(Source buffer) {
        return Okio.buffer(buffer);
    }

    /**
     * Opens the file in append mode, so existing bytes are kept.
     */
    public static final Sink a(File file) throws FileNotFoundException {
        return Okio.appendingSink(file);
    }

    public static final Sink f(File file, boolean append) throws FileNotFoundException {
        return Okio.sink(file, append);
    }

    // Overload that carries a default-argument mask.
    public static Sink i(File file, boolean append, int mask, Object unused) throws FileNotFoundException {
        // Bit 0 of mask marks append as omitted and forces the default false, so mask 1 with
        // append true still truncates; the other bits and the last argument are ignored.
        if ((mask & 1) != 0) append = false;
        return Okio.sink(file, append);
    }

    public static final Sink g(OutputStream sink) {
        return Okio.sink(sink);
    }

    public static final Sink h(Socket sink) throws IOException {
        return Okio.sink(sink);
    }

    @JvmName(name = "blackhole")
    public static final Sink b() {
        return Okio.blackhole();
    }

    /**
     * True only when the error is the one Android's getsockname raises.
     */
    public static final boolean e(AssertionError error) {
        return Okio.isAndroidGetsocknameError(error);
    }

    public static final Source j(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    public static final Source k(InputStream source) {
        return Okio.source(source);
    }

    public static final Source l(Socket source) throws IOException {
        return Okio.source(source);
    }
}
