/*
 * Holds seven ComposableLambda instances that wrap composable content objects for billing and form
 * screens. Each one is built once, when the class initializes, and later reads return that same
 * object. Callers reach lambda3 to lambda7 through the getters and the first two through the
 * public fields.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCache {
    /**
     * Each instance takes a fixed integer key, with tracking set to false, and its content block.
     * Changing a key changes the group identity the Compose runtime uses for that lambda.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1211437087, false, BillingButtonLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-168556300, false, BackArrowComposable.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(911336232, false, BillingFullNameLabelKt.getBillingFullNameLabel());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-475436257, false, BillingAddressLabelComposable.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(2010703628, false, PinCodeLabelComposable.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(670504643, false, CityLabelLambdaKt.getCityLabelLambda());
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1794814019, false, EmailFieldContent.INSTANCE.getInstance());

    /**
     * Getters exist only for lambda3 to lambda7. lambda1 and lambda2 are read straight from their
     * public fields.
     */
    public static ComposableLambda getLambda3() {
        return lambda3;
    }

    public static ComposableLambda getLambda4() {
        return lambda4;
    }

    public static ComposableLambda getLambda5() {
        return lambda5;
    }

    public static ComposableLambda getLambda6() {
        return lambda6;
    }

    public static ComposableLambda getLambda7() {
        return lambda7;
    }
}
