package drawable.dispatch

import android.graphics.drawable.Drawable
import image.target.ImageTarget

interface DrawableTarget : ImageTarget {
    /**
     * Nullable, so callers must handle a target with no drawable.
     */
    val drawable: Drawable?
}
