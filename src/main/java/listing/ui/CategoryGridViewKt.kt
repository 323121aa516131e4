/*
 * Lays out categories as a vertically scrolling lazy grid of three fixed columns, drawing each
 * entry through showCategory at 0.29 of the screen width. Cells are keyed by categoryId, so each
 * one keeps its identity when the list changes.
 */
package listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.CategoryResponseData
import app.sdk.util.BaseUtils
import showcase.ui.view.showCategory

@Composable
fun CategoryGridView(
    categoryResponseDataList: List<CategoryResponseData>
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(16.dp),
    ) {

        // Keys must be unique within the grid, so two entries sharing a categoryId would make
        // Compose throw at layout time.
        items(categoryResponseDataList.size, key = {
            categoryResponseDataList[it].categoryId
        }) { index ->

            showCategory(
                categoryResponseData = categoryResponseDataList[index],
                BaseUtils.screenWidthFraction(0.29f),
            )
        }

    }
}
