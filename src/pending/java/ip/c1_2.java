package ip;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each method forwards unchanged to the same-named method of d1_2, e1_2 or f1_2. Behaviour on
 * empty, null or duplicate input is therefore that of the target.
 */
public final class c1_2 extends f1_2 {
    public static Set a(Set set) {
        return d1_2.a(set);
    }

    public static Set b() {
        return d1_2.b();
    }

    public static Set c(int expectedSize) {
        return d1_2.c(expectedSize);
    }

    public static Set d(Object element) {
        return d1_2.d(element);
    }

    public static TreeSet e(Object... elements) {
        return d1_2.e(elements);
    }

    public static Set f() {
        return e1_2.f();
    }

    public static HashSet g(Object... elements) {
        return e1_2.g(elements);
    }

    public static LinkedHashSet h(Object... elements) {
        return e1_2.h(elements);
    }

    public static Set i(Object... elements) {
        return e1_2.i(elements);
    }

    public static Set k(Object... elements) {
        return e1_2.k(elements);
    }

    /**
     * l and n share one signature, as do m and o. Each must keep its own target.
     */
    public static Set l(Set set, Iterable items) {
        return f1_2.l(set, items);
    }

    public static Set m(Set set, Object element) {
        return f1_2.m(set, element);
    }

    public static Set n(Set set, Iterable items) {
        return f1_2.n(set, items);
    }

    public static Set o(Set set, Object element) {
        return f1_2.o(set, element);
    }
}
