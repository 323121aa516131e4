package app.ui;

import com.bumptech.glide.j_2;

/**
 * Glide request helper.
 */
public abstract class ImageLoadUtils {

    /**
     * quality is passed unchanged into a new re.b_2 on each call.
     */
    public static j_2 apply(int quality, zb.i_2 imageSource, j_2 builder) {
        return builder.b(imageSource.l0(new re.b_2(quality)));
    }
}
