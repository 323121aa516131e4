/*
 * Fixes the SafeLazy superclass to the ViewFactoryFunction singleton, so construction takes no
 * arguments.
 */
package app.ui;

public final class DefaultStateHolder extends SafeLazy {
    public DefaultStateHolder() {
        super(ViewFactoryFunction.INSTANCE);
    }
}
