/*
 * Callback with one method that receives an int card index and an OptimizedDetailsItem.
 */
package app.ui;

public interface StateChangeListener {
    void onStateChanged(int cardIndex, OptimizedDetailsItem card);
}
