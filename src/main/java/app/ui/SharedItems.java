/*
 * Holds one static raw ArrayList shared by every caller. ArrayList is unsynchronized, so use from
 * several threads needs outside locking.
 */
package app.ui;

import java.util.ArrayList;

public abstract class SharedItems {
    public static final ArrayList items = new ArrayList();
}
