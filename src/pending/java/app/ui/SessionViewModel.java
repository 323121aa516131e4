package app.ui;

import androidx.lifecycle.q0_2;

/**
 * Declares nothing of its own; all behaviour comes from its base class.
 */
public final class SessionViewModel extends q0_2 {
}
