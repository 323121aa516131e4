package app.ui;

import java.util.Objects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class RequestBinder {
    /**
     * Applies the layout policy, then the locals, through the companion's setters. It returns the
     * node callback without calling it.
     */
    public static Function2<ComposeUiNode, Integer, Unit> bindRequest(ComposeUiNode.Companion rs, Composer cursor, MeasurePolicy colsDesc,
                                             Composer data, CompositionLocalMap dataDesc){
        update(cursor, colsDesc, rs.getSetMeasurePolicy());
        update(data, dataDesc, rs.getSetResolvedCompositionLocals());
        return rs.getSetCompositeKeyHash();
    }

    /**
     * The steps of Compose's Updater.set, which has no name Java can call (set-impl): the value is
     * remembered and applied to the node while inserting or when it differs from the remembered one.
     */
    private static <V> void update(Composer composer, V value, Function2<ComposeUiNode, ? super V, Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
