/*
 * Holds one composable lambda that is built once when the class loads, with a fixed key and
 * tracking turned off. It wraps the instance returned by
 * BackArrowIconComposable3.Companion.getInstance().
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeCache {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1675054326, false, BackArrowIconComposable3.Companion.getInstance());
}
