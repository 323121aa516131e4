package app.ui;

import app.lambdas.CachedLambda;
import app.lambdas.LambdaFactory;

/**
 * Each lambda is built once when the class loads, and all callers share it. lambda1 and lambda2
 * have no getter and are read through the public fields.
 */
public abstract class ComposeLambdaCache {
    public static final CachedLambda lambda1 = LambdaFactory.create(1211437087, false, BillingButtonLambda.INSTANCE);
    public static final CachedLambda lambda2 = LambdaFactory.create(-168556300, false, BackArrowComposable.INSTANCE);
    public static final CachedLambda lambda3 = LambdaFactory.create(911336232, false, BillingFullNameLabel.instance);
    public static final CachedLambda lambda4 = LambdaFactory.create(-475436257, false, BillingAddressLabelComposable.INSTANCE);
    public static final CachedLambda lambda5 = LambdaFactory.create(2010703628, false, PinCodeLabelComposable.INSTANCE);
    public static final CachedLambda lambda6 = LambdaFactory.create(670504643, false, CityLabelLambda.INSTANCE);
    public static final CachedLambda lambda7 = LambdaFactory.create(1794814019, false, EmailFieldContent.instance);

    public static CachedLambda getLambda3() {
        return lambda3;
    }

    public static CachedLambda getLambda4() {
        return lambda4;
    }

    public static CachedLambda getLambda5() {
        return lambda5;
    }

    public static CachedLambda getLambda6() {
        return lambda6;
    }

    public static CachedLambda getLambda7() {
        return lambda7;
    }
}
