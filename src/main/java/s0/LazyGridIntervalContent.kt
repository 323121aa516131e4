/*
 * Declares how a run of count grid items is added, with each index mapped to its key, span,
 * content type and composable content.
 */
package s0

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable

internal interface LazyGridIntervalContent {
    fun addItems(
        count: Int,
        key: (Int) -> Any?,
        span: (LazyGridItemSpanScope, Int) -> GridItemSpan,
        contentType: (Int) -> Any?,
        itemContent: @Composable (LazyGridItemScope, Int) -> Unit,
    )
}
