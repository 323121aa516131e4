package app.ui;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import zb.a_2;
import zb.i_2;

public abstract class RoundedCornersHelper {
    /**
     * Applies Glide's RoundedCorners transformation with radiusPx, a radius in pixels.
     */
    public static a_2 roundedCorners(int radiusPx, i_2 imageView) {
        return imageView.l0(new RoundedCorners(radiusPx));
    }
}
