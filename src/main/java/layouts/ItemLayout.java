package layouts;

import app.R;

/**
 * The native ad carousel's item layouts by device class; each is the R id it names.
 */
public final class ItemLayout {
    public static final int phone = R.layout.jio_carousel_item;
    public static final int tablet = R.layout.jio_carousel_item_tablet;

    private ItemLayout() {
    }
}
