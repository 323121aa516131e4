package s0

/**
 * Registers count items. Every lambda receives the item index.
 */
internal interface LazyGridIntervalContent {
    fun addItems(
        count: Int,
        key: (Int) -> Any?,
        span: (s_2, Int) -> GridItemSpan,
        contentType: (Int) -> Any?,
        itemContent: (q_2, Int, f1.m_2, Int) -> Unit,
    )
}
