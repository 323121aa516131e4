/*
 * A ViewModel with no state or methods of its own.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public final class SessionViewModel extends ViewModel {
}
