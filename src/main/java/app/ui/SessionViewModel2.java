/*
 * ViewModel holding a single sessionState reference, which starts as null.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public final class SessionViewModel2 extends ViewModel {
    public ProviderHolder2 sessionState;
}
