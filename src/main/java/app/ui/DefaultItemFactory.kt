/*
 * Supplies a new NetworkErrorDialog each time this factory is invoked.
 */
package app.ui

object DefaultItemFactory : () -> NetworkErrorDialog {
    override fun invoke(): NetworkErrorDialog {
        return NetworkErrorDialog()
    }
}
