/*
 * Fragment built on SafeLazy, passing AnalyticsFactory.INSTANCE to its constructor.
 */
package app.ui;

public final class SimpleListFragment extends SafeLazy {
    public SimpleListFragment() {
        super(AnalyticsFactory.INSTANCE);
    }
}
