/*
 * Holds two fixed text labels as composable lambdas; the second has a RowScope receiver, so it
 * fits only row content slots.
 */
package app.economy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object NotifyEventComposables {
    val enterPolicyIdComposable: @Composable () -> Unit = {
        Text("Enter Policy ID")
    }

    val fetchDataComposable: @Composable RowScope.() -> Unit = {
        Text("Fetch Data")
    }
}
