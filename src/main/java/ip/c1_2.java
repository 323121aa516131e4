/*
 * Static facade over Kotlin's set helpers. It covers builder sets; fixed, sorted, hash, linked and
 * mutable set factories; and plus and minus, which yield new sets rather than changing the input.
 */
package ip;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import kotlin.collections.SetsKt;

/**
 * Each method forwards unchanged to SetsKt. Behaviour on
 * empty, null or duplicate input is therefore that of the target.
 */
public final class c1_2 {
    /**
     * Completes a builder set made by b or c; c presizes that builder for expectedSize elements.
     */
    public static Set a(Set set) {
        return SetsKt.build(set);
    }

    public static Set b() {
        return SetsKt.createSetBuilder();
    }

    public static Set c(int expectedSize) {
        return SetsKt.createSetBuilder(expectedSize);
    }

    public static Set d(Object element) {
        return SetsKt.setOf(element);
    }

    /**
     * Backed by a TreeSet in natural order, so elements must be mutually Comparable, and
     * duplicates collapse to one.
     */
    public static TreeSet e(Object... elements) {
        return SetsKt.sortedSetOf(elements);
    }

    public static Set f() {
        return SetsKt.emptySet();
    }

    public static HashSet g(Object... elements) {
        return SetsKt.hashSetOf(elements);
    }

    public static LinkedHashSet h(Object... elements) {
        return SetsKt.linkedSetOf(elements);
    }

    public static Set i(Object... elements) {
        return SetsKt.mutableSetOf(elements);
    }

    public static Set k(Object... elements) {
        return SetsKt.setOf(elements);
    }

    /**
     * l removes every element of items, and m removes one element; for example, {1, 2, 3} minus 2
     * gives {1, 3}.
     */
    public static Set l(Set set, Iterable items) {
        return SetsKt.minus(set, items);
    }

    public static Set m(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    public static Set n(Set set, Iterable items) {
        return SetsKt.plus(set, items);
    }

    public static Set o(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
