package app.economy.ui

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * The no-internet dialog (showNoInternet) under the name the polls sheet shows it by: the callback
 * gets true once the connection is back.
 */
@Composable
fun NetworkDialog(context: Context, noInternetCallBack: (isOffline: Boolean) -> Unit) {
    showNoInternet(context, noInternetCallBack)
}
