package ip;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Each method forwards unchanged to t0_2, u0_2, v0_2 or x0_2. Empty, null and duplicate-key
 * handling belongs to the target.
 */
public final class s0_2 extends x0_2 {
    public static Map b(Map map, Function1 transform) {
        return t0_2.b(map, transform);
    }

    @up.c_2
    public static Map c(Map map, Function1 transform) {
        return t0_2.c(map, transform);
    }

    public static Map d(Map map) {
        return u0_2.d(map);
    }

    public static Map e() {
        return u0_2.e();
    }

    public static Map f(int capacity) {
        return u0_2.f(capacity);
    }

    /**
     * Unlike f, this returns an int computed from expectedSize, not a Map.
     */
    public static int g(int expectedSize) {
        return u0_2.g(expectedSize);
    }

    public static Map h(Pair pair) {
        return u0_2.h(pair);
    }

    public static SortedMap j(Map map, Comparator comparator) {
        return u0_2.j(map, comparator);
    }

    public static Map k() {
        return v0_2.k();
    }

    public static Object l(Map map, Object key) {
        return v0_2.l(map, key);
    }

    /**
     * m, n and o all take Pair varargs. Only m promises a HashMap, so callers that need that type
     * must use m.
     */
    public static HashMap m(Pair... pairs) {
        return v0_2.m(pairs);
    }

    public static Map n(Pair... pairs) {
        return v0_2.n(pairs);
    }

    public static Map o(Pair... pairs) {
        return v0_2.o(pairs);
    }

    public static Map q(Map map, Pair pair) {
        return v0_2.q(map, pair);
    }

    public static Map r(Map map, Map other) {
        return v0_2.r(map, other);
    }

    public static Map u(Iterable pairs) {
        return v0_2.u(pairs);
    }

    public static Map v(Iterable pairs, Map destination) {
        return v0_2.v(pairs, destination);
    }

    public static Map w(Map map) {
        return v0_2.w(map);
    }

    public static Map y(Map map) {
        return v0_2.y(map);
    }

    public static List z(Map map) {
        return x0_2.z(map);
    }
}
