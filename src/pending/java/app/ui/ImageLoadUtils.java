package app.ui;

import com.bumptech.glide.RequestBuilder;

/**
 * Glide request helper.
 */
public abstract class ImageLoadUtils {

    /**
     * quality is passed unchanged into a new JpegCompressTransformation on each call.
     */
    public static RequestBuilder apply(int quality, com.bumptech.glide.request.RequestOptions imageSource, RequestBuilder builder) {
        return builder.apply(imageSource.transform(new app.util.JpegCompressTransformation(quality)));
    }
}
