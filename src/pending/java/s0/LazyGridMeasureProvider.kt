/*
 * Measures grid lines. measureLine gets a line's spans from spanLayoutProvider and converts each
 * span to a fixed cross-axis constraint with getItemOffset. It then measures the items through
 * itemsSpec and passes them to the subclass's layoutLine.
 */
package s0

import androidx.compose.ui.unit.Constraints

internal abstract class LazyGridMeasureProvider(
    private val isVertical: Boolean,
    private val lineConfig: d0_2,
    private val crossAxisCount: Int,
    private val mainAxisSpacing: Int,
    private val itemsSpec: y_2,
    private val spanLayoutProvider: g0_2
) {
    abstract fun layoutLine(lineIndex: Int, items: Array<x_2?>, spans: List<GridItemSpan>, spacing: Int): z_2

    fun getItemOffset(crossAxisOffset: Int, mainAxisOffset: Int): Constraints {
        val crossAxisLeft = if (mainAxisOffset == 1) {
            lineConfig.b()[crossAxisOffset]
        } else {
            // With a() = [0, 110, 220] and b() = [100, 100, 100], offset 0 and span 2 give end 1,
            // so 110 + 100 - 0 = 210.
            val crossAxisEnd = crossAxisOffset + mainAxisOffset - 1
            lineConfig.a()[crossAxisEnd] + lineConfig.b()[crossAxisEnd] -
                    lineConfig.a()[crossAxisOffset]
        }.coerceAtLeast(0)
        return if (isVertical) Constraints.fixedWidth(crossAxisLeft) else Constraints.fixedHeight(crossAxisLeft)
    }

    fun measureLine(lineIndex: Int): z_2 {
        val spans = spanLayoutProvider.c(lineIndex)
        val lineSize = spans.b().size
        // Drops the spacing for an empty line, or when spans.a() plus the item count equals
        // crossAxisCount, for example a() 0 with three items and crossAxisCount 3.
        val hasNextLine = lineSize != 0 && spans.a() + lineSize != crossAxisCount
        val lineMainAxisSpacing =
            if (hasNextLine) mainAxisSpacing else 0
        val measuredItems = arrayOfNulls<x_2>(lineSize)
        var crossAxisOffsetForItem = 0
        var indexInLine = 0
        while (indexInLine < lineSize) {
            val gridSpan = spans.b()[indexInLine]
            val span = gridSpan.span
            val itemCrossAxisOffset = getItemOffset(crossAxisOffsetForItem, span)
            measuredItems[indexInLine] = itemsSpec.b(
                spans.a() + indexInLine,
                lineMainAxisSpacing,
                itemCrossAxisOffset
            )
            // Advancing by the span makes the next item start at the cell after this one.
            crossAxisOffsetForItem += span
            indexInLine++
        }
        return layoutLine(lineIndex, measuredItems, spans.b(), lineMainAxisSpacing)
    }

    fun getLineScrollOffset(lineIndex: Int): Constraints {
        val cross = spanLayoutProvider.i(
            lineIndex,
            spanLayoutProvider.e()
        )
        return getItemOffset(0, cross)
    }
}
