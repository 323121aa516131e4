package in.dortarix.juspaypaymentssdk;

public final class R {
    private R() {}

    public static final class string {
        public static final int juspaypaymentssdk_build_version = 2131886587;
        public static final int juspaypaymentssdk_version = 2131886588;
        private string() {}
    }
}
