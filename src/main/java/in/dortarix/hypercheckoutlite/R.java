package in.dortarix.hypercheckoutlite;

public final class R {
    private R() {}

    public static final class string {
        public static final int hyper_checkout_lite_build_version = 2131886451;
        public static final int hyper_checkout_lite_version = 2131886452;
        private string() {}
    }
}
