/*
 * A coil Target that also exposes a drawable, which may be null.
 */
package drawable.dispatch

import android.graphics.drawable.Drawable
import coil.target.Target

interface DrawableTarget : Target {
    val drawable: Drawable?
}
