/*
 * Creates two Compose lambda instances once, when the class loads. Each is created under a fixed
 * key with tracking off and wraps the composable body passed to it.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-2040862090, false, BackArrowIconComposable2Kt.getBackArrowIconComposable2());
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(586609147, false, BackArrowIconComposable.INSTANCE);
}
