/*
 * Static facade over Kotlin's array helpers for object and primitive arrays: membership,
 * conversion to lists and sets, element access, copying, filling, joining and sorting. Most
 * methods pass their arguments straight through. The mask-taking methods (j0, m, n, o, p, m0, n0,
 * v, w, x) first swap selected arguments for defaults, one bit per parameter position, and then
 * forward. Methods that return lists, sets or new arrays leave the input alone. B, D, u, v, w and
 * x sort or fill in place, and the copyInto forwarders write into other.
 */
package ip;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * A static facade: each method forwards its arguments unchanged to the matching function of
 * ArraysKt, with no checks here. Handling of empty arrays, null and out-of-range indexes is that
 * of the target.
 */
public final class n_2 {
    /**
     * Returns a new array one longer, with element at the end; the input array is unchanged.
     */
    public static Object[] A(Object[] array, Object element) {
        return ArraysKt.plus(array, element);
    }

    /**
     * Returns the first count elements; count 2 on [a, b, c] gives [a, b]. A count above the size
     * gives all elements, and a negative count throws.
     */
    public static List A0(Object[] array, int count) {
        return ArraysKt.take(array, count);
    }

    /**
     * Sorts in place by natural order, so the elements must be Comparable to each other.
     */
    public static void B(Object[] array) {
        ArraysKt.sort(array);
    }

    /**
     * Sorts only from fromIndex up to but not including toIndex; the rest of the array keeps its
     * order.
     */
    public static void D(Object[] array, Comparator comparator, int fromIndex, int toIndex) {
        ArraysKt.sortWith(array, comparator, fromIndex, toIndex);
    }

    public static HashSet D0(Object[] array) {
        return ArraysKt.toHashSet(array);
    }

    /**
     * The toList forwarders (E0 to J0, K0, L0, M0) copy into a new list, so later writes to the
     * array do not show in it.
     */
    public static List E0(byte[] array) {
        return ArraysKt.toList(array);
    }

    public static Iterable F(Object[] array) {
        return ArraysKt.asIterable(array);
    }

    public static List F0(char[] array) {
        return ArraysKt.toList(array);
    }

    public static Sequence G(Object[] array) {
        return ArraysKt.asSequence(array);
    }

    public static List G0(double[] array) {
        return ArraysKt.toList(array);
    }

    /**
     * H to M report whether the array holds the element, comparing primitives by value and objects
     * with equals.
     */
    public static boolean H(byte[] array, byte element) {
        return ArraysKt.contains(array, element);
    }

    public static List H0(float[] array) {
        return ArraysKt.toList(array);
    }

    public static boolean I(char[] array, char element) {
        return ArraysKt.contains(array, element);
    }

    public static List I0(int[] array) {
        return ArraysKt.toList(array);
    }

    public static boolean J(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }

    public static List J0(long[] array) {
        return ArraysKt.toList(array);
    }

    public static boolean K(long[] array, long element) {
        return ArraysKt.contains(array, element);
    }

    public static List K0(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static boolean L(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }

    public static List L0(short[] array) {
        return ArraysKt.toList(array);
    }

    public static boolean M(short[] array, short element) {
        return ArraysKt.contains(array, element);
    }

    public static List M0(boolean[] array) {
        return ArraysKt.toList(array);
    }

    /**
     * Returns everything after the first count elements; count 1 on [a, b, c] gives [b, c].
     */
    public static List N(Object[] array, int count) {
        return ArraysKt.drop(array, count);
    }

    /**
     * Returns a new list without the null elements, keeping their order.
     */
    public static List O(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /**
     * Throws NoSuchElementException on an empty array, where S and R return null instead.
     */
    public static Object Q(Object[] array) {
        return ArraysKt.first(array);
    }

    /**
     * Boxes the first int, or returns null for an empty array.
     */
    public static Integer R(int[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static List R0(int[] array) {
        return ArraysKt.toMutableList(array);
    }

    public static Object S(Object[] array) {
        return ArraysKt.firstOrNull(array);
    }

    /**
     * T and U give 0..size-1, which is empty for an empty array. V, W, X and Y give size-1, so -1
     * when the array is empty.
     */
    public static IntRange T(int[] array) {
        return ArraysKt.getIndices(array);
    }

    public static List T0(Object[] array) {
        return ArraysKt.toMutableList(array);
    }

    public static IntRange U(Object[] array) {
        return ArraysKt.getIndices(array);
    }

    public static int V(float[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static int W(int[] array) {
        return ArraysKt.getLastIndex(array);
    }

    /**
     * Drops duplicates and keeps first-occurrence order; [b, a, b] gives [b, a].
     */
    public static Set W0(Object[] array) {
        return ArraysKt.toSet(array);
    }

    public static int X(long[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static Iterable X0(Object[] array) {
        return ArraysKt.withIndex(array);
    }

    public static int Y(Object[] array) {
        return ArraysKt.getLastIndex(array);
    }

    /**
     * Z and a0 return null for any index outside 0..lastIndex, negatives included, instead of
     * throwing.
     */
    public static Integer Z(int[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    /**
     * Pairs elements by position and stops at the shorter array; [a, b, c] with [x, y] gives [(a,
     * x), (b, y)].
     */
    public static List Z0(Object[] array, Object[] other) {
        return ArraysKt.zip(array, other);
    }

    public static Object a0(Object[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    @kotlin.jvm.JvmName(name = "copyOfRange")
    public static String c(Object[] array) {
        return ArraysKt.contentDeepToString(array);
    }

    /**
     * e and f wrap the array without copying, so later changes to the array show in the list.
     */
    public static List e(int[] array) {
        return ArraysKt.asList(array);
    }

    public static List f(Object[] array) {
        return ArraysKt.asList(array);
    }

    /**
     * f0 and q0 return -1 when the element is absent, comparing with equals.
     */
    public static int f0(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    /**
     * g to l take five arguments; m, n, o and p add a mask whose set bits put the defaults (offset 0,
     * start 0, end array.length) in place of the given arguments, so the two families must stay in step.
     */
    public static byte[] g(byte[] array, byte[] other, int offset, int start, int end) {
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    public static char[] h(char[] array, char[] other, int offset, int start, int end) {
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    public static float[] i(float[] array, float[] other, int offset, int start, int end) {
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    public static int[] j(int[] array, int[] other, int offset, int start, int end) {
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    /**
     * Bits 2 to 64 stand for separator through transform in parameter order. Bit 1 is never
     * tested, so buffer must always be supplied. A limit of -1 means no limit. For example, [a, b,
     * c] with mask 126 appends "a, b, c" to buffer, and the buffer itself is returned.
     */
    public static Appendable j0(Object[] array, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object defaults) {
        if ((mask & 2) != 0) separator = ", ";
        if ((mask & 4) != 0) prefix = "";
        if ((mask & 8) != 0) postfix = "";
        if ((mask & 16) != 0) limit = -1;
        if ((mask & 32) != 0) truncated = "...";
        if ((mask & 64) != 0) transform = null;
        return ArraysKt.joinTo(array, buffer, separator, prefix, postfix, limit, truncated, transform);
    }

    public static long[] k(long[] array, long[] other, int offset, int start, int end) {
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    public static Object[] l(Object[] array, Object[] other, int offset, int start, int end) {
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    /**
     * For example, array [1, 2, 3], an other of length 5, mask 12 and offset 1 copy all three
     * values into other[1..3]; other is then returned.
     */
    public static byte[] m(byte[] array, byte[] other, int offset, int start, int end, int mask, Object defaults) {
        if ((mask & 2) != 0) offset = 0;
        if ((mask & 4) != 0) start = 0;
        if ((mask & 8) != 0) end = array.length;
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    /**
     * Bit positions sit one lower than in j0 because there is no buffer argument: bit 1 is
     * separator and bit 32 is transform, so a j0 mask cannot be reused here. For example, bytes
     * [1, 2, 3] with mask 63 give "1, 2, 3".
     */
    public static String m0(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int mask, Object defaults) throws IOException {
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        return ArraysKt.joinToString(array, separator, prefix, postfix, limit, truncated, transform);
    }

    public static float[] n(float[] array, float[] other, int offset, int start, int end, int mask, Object defaults) {
        if ((mask & 2) != 0) offset = 0;
        if ((mask & 4) != 0) start = 0;
        if ((mask & 8) != 0) end = array.length;
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    /**
     * Uses the same bit layout as m0. Mask 55 with limit 2 turns [a, b, c] into "a, b, ..."
     * because the third element is replaced by the default truncation marker.
     */
    public static String n0(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int mask, Object defaults) {
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        return ArraysKt.joinToString(array, separator, prefix, postfix, limit, truncated, transform);
    }

    public static int[] o(int[] array, int[] other, int offset, int start, int end, int mask, Object defaults) {
        if ((mask & 2) != 0) offset = 0;
        if ((mask & 4) != 0) start = 0;
        if ((mask & 8) != 0) end = array.length;
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    public static Object o0(Object[] array) {
        return ArraysKt.last(array);
    }

    public static Object[] p(Object[] array, Object[] other, int offset, int start, int end, int mask, Object defaults) {
        if ((mask & 2) != 0) offset = 0;
        if ((mask & 4) != 0) start = 0;
        if ((mask & 8) != 0) end = array.length;
        return ArraysKt.copyInto(array, other, offset, start, end);
    }

    @kotlin.jvm.JvmName(name = "copyOfRange")
    public static byte[] q(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static int q0(Object[] array, Object element) {
        return ArraysKt.lastIndexOf(array, element);
    }

    @kotlin.jvm.JvmName(name = "copyOfRange")
    public static Object[] r(Object[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /**
     * Returns null for an empty array, where o0 throws.
     */
    public static Object r0(Object[] array) {
        return ArraysKt.lastOrNull(array);
    }

    /**
     * Builds a new list of transform applied to each element in order.
     */
    public static List s0(Object[] array, Function1 transform) {
        return ArraysKt.map(array, transform);
    }

    /**
     * t0 and u0 return null for an empty array rather than throwing.
     */
    public static Integer t0(int[] array) {
        return ArraysKt.maxOrNull(array);
    }

    /**
     * Fills in place from fromIndex up to but not including toIndex.
     */
    public static void u(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    public static Integer u0(int[] array) {
        return ArraysKt.minOrNull(array);
    }

    /**
     * v, w and x take a mask like the other mask-taking forwarders: its set bits put the defaults
     * (fromIndex 0, toIndex array.length) in place of the given arguments.
     */
    public static void v(int[] array, int element, int fromIndex, int toIndex, int mask, Object defaults) {
        // With mask 6, both bounds take their defaults and the whole array is filled; [0, 0, 0]
        // filled with 7 becomes [7, 7, 7].
        if ((mask & 2) != 0) fromIndex = 0;
        if ((mask & 4) != 0) toIndex = array.length;
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    /**
     * v0 and w0 throw unless the array holds exactly one element; x0 returns null in those cases.
     */
    public static char v0(char[] array) {
        return ArraysKt.single(array);
    }

    public static void w(long[] array, long element, int fromIndex, int toIndex, int mask, Object defaults) {
        if ((mask & 2) != 0) fromIndex = 0;
        if ((mask & 4) != 0) toIndex = array.length;
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    public static Object w0(Object[] array) {
        return ArraysKt.single(array);
    }

    public static void x(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object defaults) {
        if ((mask & 2) != 0) fromIndex = 0;
        if ((mask & 4) != 0) toIndex = array.length;
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    public static Object x0(Object[] array) {
        return ArraysKt.singleOrNull(array);
    }

    /**
     * y takes a single value and z takes a whole array. Both return a new int[] typed result from
     * ArraysKt.
     */
    public static int[] y(int[] array, int value) {
        // For example, y([1, 2], 3) gives [1, 2, 3], and z([1], [2, 3]) gives [1, 2, 3].
        return ArraysKt.plus(array, value);
    }

    public static int[] z(int[] array, int[] other) {
        return ArraysKt.plus(array, other);
    }

    /**
     * Returns a new, stably sorted list and leaves the array in its original order.
     */
    public static List z0(Object[] array, Comparator comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }
}
