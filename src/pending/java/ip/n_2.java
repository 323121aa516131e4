package ip;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * A static facade: each method forwards its arguments unchanged to the same-named method of q_2,
 * s_2 or p_2, with no checks here. Handling of empty arrays, null and out-of-range indexes is that
 * of the target.
 */
public final class n_2 extends s_2 {
    public static Object[] A(Object[] array, Object element) {
        return q_2.A(array, element);
    }

    /**
     * A0 and N both take an array and a count and return a List. They stay distinct, so a renamed
     * forwarder must keep its own target.
     */
    public static List A0(Object[] array, int count) {
        return s_2.A0(array, count);
    }

    public static void B(Object[] array) {
        q_2.B(array);
    }

    public static void D(Object[] array, Comparator comparator, int fromIndex, int toIndex) {
        q_2.D(array, comparator, fromIndex, toIndex);
    }

    public static HashSet D0(Object[] array) {
        return s_2.D0(array);
    }

    public static List E0(byte[] array) {
        return s_2.E0(array);
    }

    /**
     * F and X0 share this signature, and so do D0 and W0 apart from the HashSet versus Set return
     * type.
     */
    public static Iterable F(Object[] array) {
        return s_2.F(array);
    }

    public static List F0(char[] array) {
        return s_2.F0(array);
    }

    public static Sequence G(Object[] array) {
        return s_2.G(array);
    }

    public static List G0(double[] array) {
        return s_2.G0(array);
    }

    /**
     * H to M form one family, one overload per primitive element type plus Object. Adding a type
     * means adding a matching target.
     */
    public static boolean H(byte[] array, byte element) {
        return s_2.H(array, element);
    }

    public static List H0(float[] array) {
        return s_2.H0(array);
    }

    public static boolean I(char[] array, char element) {
        return s_2.I(array, element);
    }

    public static List I0(int[] array) {
        return s_2.I0(array);
    }

    public static boolean J(int[] array, int element) {
        return s_2.J(array, element);
    }

    public static List J0(long[] array) {
        return s_2.J0(array);
    }

    public static boolean K(long[] array, long element) {
        return s_2.K(array, element);
    }

    public static List K0(Object[] array) {
        return s_2.K0(array);
    }

    public static boolean L(Object[] array, Object element) {
        return s_2.L(array, element);
    }

    public static List L0(short[] array) {
        return s_2.L0(array);
    }

    public static boolean M(short[] array, short element) {
        return s_2.M(array, element);
    }

    public static List M0(boolean[] array) {
        return s_2.M0(array);
    }

    public static List N(Object[] array, int count) {
        return s_2.N(array, count);
    }

    public static List O(Object[] array) {
        return s_2.O(array);
    }

    /**
     * Q, S, o0, r0, w0 and x0 all take an Object[] and return Object. Only the name selects the
     * target.
     */
    public static Object Q(Object[] array) {
        return s_2.Q(array);
    }

    /**
     * The boxed Integer return type allows null, and unboxing a null result throws
     * NullPointerException. The same holds for Z, t0 and u0.
     */
    public static Integer R(int[] array) {
        return s_2.R(array);
    }

    public static List R0(int[] array) {
        return s_2.R0(array);
    }

    public static Object S(Object[] array) {
        return s_2.S(array);
    }

    public static IntRange T(int[] array) {
        return s_2.T(array);
    }

    public static List T0(Object[] array) {
        return s_2.T0(array);
    }

    public static IntRange U(Object[] array) {
        return s_2.U(array);
    }

    public static int V(float[] array) {
        return s_2.V(array);
    }

    public static int W(int[] array) {
        return s_2.W(array);
    }

    public static Set W0(Object[] array) {
        return s_2.W0(array);
    }

    public static int X(long[] array) {
        return s_2.X(array);
    }

    public static Iterable X0(Object[] array) {
        return s_2.X0(array);
    }

    public static int Y(Object[] array) {
        return s_2.Y(array);
    }

    public static Integer Z(int[] array, int index) {
        return s_2.Z(array, index);
    }

    public static List Z0(Object[] array, Object[] other) {
        return s_2.Z0(array, other);
    }

    public static Object a0(Object[] array, int index) {
        return s_2.a0(array, index);
    }

    /**
     * The up.c_2 annotation appears only on c, q and r in this class.
     */
    @up.c_2
    public static String c(Object[] array) {
        return p_2.c(array);
    }

    public static List e(int[] array) {
        return q_2.e(array);
    }

    public static List f(Object[] array) {
        return q_2.f(array);
    }

    public static int f0(Object[] array, Object element) {
        return s_2.f0(array, element);
    }

    /**
     * g to l take five arguments; m, n, o and p add a mask and defaults. Both forms pass every
     * argument straight through, so the two families must stay in step.
     */
    public static byte[] g(byte[] array, byte[] other, int offset, int start, int end) {
        return q_2.g(array, other, offset, start, end);
    }

    public static char[] h(char[] array, char[] other, int offset, int start, int end) {
        return q_2.h(array, other, offset, start, end);
    }

    public static float[] i(float[] array, float[] other, int offset, int start, int end) {
        return q_2.i(array, other, offset, start, end);
    }

    public static int[] j(int[] array, int[] other, int offset, int start, int end) {
        return q_2.j(array, other, offset, start, end);
    }

    /**
     * This writes into the given buffer and returns an Appendable rather than building a String.
     */
    public static Appendable j0(Object[] array, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object defaults) {
        return s_2.j0(array, buffer, separator, prefix, postfix, limit, truncated, transform, mask, defaults);
    }

    public static long[] k(long[] array, long[] other, int offset, int start, int end) {
        return q_2.k(array, other, offset, start, end);
    }

    public static Object[] l(Object[] array, Object[] other, int offset, int start, int end) {
        return q_2.l(array, other, offset, start, end);
    }

    public static byte[] m(byte[] array, byte[] other, int offset, int start, int end, int mask, Object defaults) {
        return q_2.m(array, other, offset, start, end, mask, defaults);
    }

    /**
     * Unlike n0, this declares IOException, so callers must handle or propagate it.
     */
    public static String m0(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int mask, Object defaults) throws IOException {
        return s_2.m0(array, separator, prefix, postfix, limit, truncated, transform, mask, defaults);
    }

    public static float[] n(float[] array, float[] other, int offset, int start, int end, int mask, Object defaults) {
        return q_2.n(array, other, offset, start, end, mask, defaults);
    }

    public static String n0(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int mask, Object defaults) {
        return s_2.n0(array, separator, prefix, postfix, limit, truncated, transform, mask, defaults);
    }

    public static int[] o(int[] array, int[] other, int offset, int start, int end, int mask, Object defaults) {
        return q_2.o(array, other, offset, start, end, mask, defaults);
    }

    public static Object o0(Object[] array) {
        return s_2.o0(array);
    }

    public static Object[] p(Object[] array, Object[] other, int offset, int start, int end, int mask, Object defaults) {
        return q_2.p(array, other, offset, start, end, mask, defaults);
    }

    @up.c_2
    public static byte[] q(byte[] array, int fromIndex, int toIndex) {
        return q_2.q(array, fromIndex, toIndex);
    }

    public static int q0(Object[] array, Object element) {
        return s_2.q0(array, element);
    }

    @up.c_2
    public static Object[] r(Object[] array, int fromIndex, int toIndex) {
        return q_2.r(array, fromIndex, toIndex);
    }

    public static Object r0(Object[] array) {
        return s_2.r0(array);
    }

    public static List s0(Object[] array, Function1 transform) {
        return s_2.s0(array, transform);
    }

    public static Integer t0(int[] array) {
        return s_2.t0(array);
    }

    public static void u(Object[] array, Object element, int fromIndex, int toIndex) {
        q_2.u(array, element, fromIndex, toIndex);
    }

    public static Integer u0(int[] array) {
        return s_2.u0(array);
    }

    /**
     * v, w and x pass mask and defaults through untouched, like the other mask-taking forwarders.
     */
    public static void v(int[] array, int element, int fromIndex, int toIndex, int mask, Object defaults) {
        q_2.v(array, element, fromIndex, toIndex, mask, defaults);
    }

    /**
     * The primitive char return cannot signal absence with null.
     */
    public static char v0(char[] array) {
        return s_2.v0(array);
    }

    public static void w(long[] array, long element, int fromIndex, int toIndex, int mask, Object defaults) {
        q_2.w(array, element, fromIndex, toIndex, mask, defaults);
    }

    public static Object w0(Object[] array) {
        return s_2.w0(array);
    }

    public static void x(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object defaults) {
        q_2.x(array, element, fromIndex, toIndex, mask, defaults);
    }

    public static Object x0(Object[] array) {
        return s_2.x0(array);
    }

    /**
     * y takes a single value and z takes a whole array. Both return a new int[] typed result from
     * q_2.
     */
    public static int[] y(int[] array, int value) {
        return q_2.y(array, value);
    }

    public static int[] z(int[] array, int[] other) {
        return q_2.z(array, other);
    }

    public static List z0(Object[] array, Comparator comparator) {
        return s_2.z0(array, comparator);
    }
}
