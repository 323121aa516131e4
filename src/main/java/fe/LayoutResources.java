package fe;

import app.R;

/**
 * Layouts the code reads by these names; each is the R id it names.
 */
public final class LayoutResources {
    public static final int contentStreamLayout = R.layout.jio_content_stream;

    private LayoutResources() {
    }
}
