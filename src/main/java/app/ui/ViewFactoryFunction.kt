/*
 * Creates a new SessionDatabaseController for each context passed in.
 */
package app.ui

import android.content.Context

internal object ViewFactoryFunction : (Context) -> SessionDatabaseController {
    override fun invoke(context: Context) = SessionDatabaseController(context)
}
