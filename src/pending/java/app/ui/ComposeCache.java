package app.ui;

public abstract class ComposeCache {
    /**
     * Created once when the class loads; every reader shares this same instance.
     */
    public static final n1.a_2 composableLambda = n1.c_2.c(-1675054326, false, BackArrowIconComposable3.instance);
}
