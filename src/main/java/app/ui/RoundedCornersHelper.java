/*
 * Applies a Glide RoundedCorners transformation with the given pixel radius to the request options
 * and returns the resulting options.
 */
package app.ui;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public abstract class RoundedCornersHelper {
    public static BaseRequestOptions roundedCorners(int radiusPx, RequestOptions imageView) {
        return imageView.transform(new RoundedCorners(radiusPx));
    }
}
