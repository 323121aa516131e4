package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import f1.MutableState
import f1.ValueCursor
import f1.isTraceInProgress
import f1.traceEventEnd
import f1.traceEventStart
import n1.composableLambda
import vp.Function0Type
import vp.Function3Type
import kotlin.jvm.internal.Lambda

/**
 * Renders the dropdown menu items.
 */
class DropdownItemsLambda(
    val items: List<String>,
    val onItemSelected: MutableState<Any?>,
    val onItemEdited: MutableState<Any?>,
    val onItemRemoved: MutableState<Any?>
) : Lambda<Unit>(3), Function3Type<ColumnScope, ValueCursor, Int, Unit> {

    /**
     * Skips the whole body only when the composer reports skipping and the change mask matches;
     * otherwise every item is emitted again.
     */
    override fun invoke(scope: ColumnScope, composer: ValueCursor, changed: Int) {
        if (((changed and 81) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls are both guarded by the same check, so they stay
            // paired.
            if (isTraceInProgress()) {
                traceEventStart(1817609793, changed, -1, "com.galsavik.jiogamessdk.activity.cloud.BillingInfo.UserAddressDetails.<anonymous>.<anonymous>.<anonymous> (BillingInfo.kt:884)")
            }

            var index = 0

            for (item in items) {
                val dropdownItem = item as String

                // Each item gets its own replaceable group, so its remembered action stays tied to
                // that item's slot.
                composer.startReplaceableGroup(1601795261)

                val actionResult = composer.changed(index) or
                    composer.changed(dropdownItem)

                var actionLambda = composer.rememberedValue()

                // The action is rebuilt only when the index or text changed, or when nothing has
                // been remembered yet. Otherwise the stored callback is reused across
                // recompositions.
                if (actionResult || actionLambda == ValueCursor.Empty) {
                    val updatedActionLambda = ResetFormAction(
                        onItemSelected = onItemSelected,
                        index = index,
                        onItemEdited = onItemEdited,
                        item = dropdownItem,
                        onItemRemoved = onItemRemoved
                    )

                    composer.updateRememberedValue(updatedActionLambda)
                    actionLambda = updatedActionLambda
                }

                val actionCallback = actionLambda as Function0Type<Unit>

                // The group is closed before the menu item is emitted, so only the remembered
                // action lives inside it.
                composer.endReplaceableGroup()

                val menuItemLambda = DropdownItemText(item = dropdownItem)

                val menuItemLambdaResult = composableLambda(
                    composer,
                    -1932522012,
                    true,
                    menuItemLambda
                ) as Function3Type<RowScope, ValueCursor, Int, Unit>

                DropdownMenuItem(
                    actionCallback,
                    null,
                    false,
                    null,
                    null,
                    menuItemLambdaResult,
                    composer,
                    196608,
                    30
                )

                // Zero-based position, passed to the action for the next item.
                index++
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
