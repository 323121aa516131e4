/*
 * Wraps an array as a fixed-size List; writes to either side show in the other.
 */
package ip;

import java.util.Arrays;
import java.util.List;

class t_2 {
    static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
