package app.ui;

import app.functions.BinaryCallback;
import app.layout.LayoutPolicy;
import app.node.UiNode;
import app.runtime.LocalValues;
import app.runtime.NodeUpdater;
import app.runtime.ValueCursor;

public abstract class RequestBinder {
    /**
     * Applies the layout policy, then the locals, through the companion's setters. It returns the
     * node callback without calling it.
     */
    public static BinaryCallback bindRequest(UiNode.Companion rs, ValueCursor cursor, LayoutPolicy colsDesc,
                                             ValueCursor data, LocalValues dataDesc){
        NodeUpdater.update(cursor, colsDesc, rs.getPolicySetter());
        NodeUpdater.update(data, dataDesc, rs.getLocalsSetter());
        return rs.getNodeCallback();
    }
}
