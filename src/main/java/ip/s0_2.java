/*
 * Static facade over Kotlin's map helpers. It covers builder maps; fixed, hash and mutable map
 * factories; conversions to maps, lists and sorted maps; and lookups with a default.
 */
package ip;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Each method forwards unchanged to MapsKt. Empty, null and duplicate-key
 * handling belongs to the target.
 */
public final class s0_2 {
    /**
     * b and c attach transform as the default used by getValue through l; a plain get on the map
     * is unaffected.
     */
    public static Map b(Map map, Function1 transform) {
        return MapsKt.withDefault(map, transform);
    }

    @kotlin.jvm.JvmName(name = "withDefaultMutable")
    public static Map c(Map map, Function1 transform) {
        return MapsKt.withDefaultMutable(map, transform);
    }

    public static Map d(Map map) {
        return MapsKt.build(map);
    }

    public static Map e() {
        return MapsKt.createMapBuilder();
    }

    public static Map f(int capacity) {
        return MapsKt.createMapBuilder(capacity);
    }

    /**
     * Turns an expected entry count into an initial hash map capacity, leaving headroom for the
     * load factor.
     */
    public static int g(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map h(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static SortedMap j(Map map, Comparator comparator) {
        return MapsKt.toSortedMap(map, comparator);
    }

    public static Map k() {
        return MapsKt.emptyMap();
    }

    /**
     * Throws NoSuchElementException for a missing key unless the map came from b or c, in which
     * case transform supplies the value.
     */
    public static Object l(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    public static HashMap m(Pair... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    public static Map n(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map o(Pair... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    /**
     * q and r return new maps. On a shared key the added pair or other's entry wins; {a=1} plus
     * (a, 2) gives {a=2}.
     */
    public static Map q(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }

    public static Map r(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    /**
     * For duplicate keys the last pair wins; (a, 1), (a, 2) becomes {a=2}.
     */
    public static Map u(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map v(Iterable pairs, Map destination) {
        return MapsKt.toMap(pairs, destination);
    }

    public static Map w(Map map) {
        return MapsKt.toMap(map);
    }

    public static Map y(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static List z(Map map) {
        return MapsKt.toList(map);
    }
}
