package app.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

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

    /**
     * The same for any Glide options.
     */
    public static <T> RequestBuilder<T> applyRequestOption(int quality, BaseRequestOptions<?> imageSource, RequestBuilder<T> builder) {
        return builder.apply(imageSource.transform(new app.util.JpegCompressTransformation(quality)));
    }

    /** Same as applyRequestOption (the name some holders call it by). */
    public static <T> RequestBuilder<T> applyOptions(int quality, BaseRequestOptions<?> imageSource, RequestBuilder<T> builder) {
        return applyRequestOption(quality, imageSource, builder);
    }

    /**
     * Applies options, with placeholder shown while the image loads.
     */
    public static <T> RequestBuilder<T> withPlaceholder(BaseRequestOptions<?> options, int placeholder, RequestBuilder<T> builder) {
        return builder.apply(options.placeholder(placeholder));
    }

    /** Same as withPlaceholder (the name some holders call it by). */
    public static <T> RequestBuilder<T> applyOptions(BaseRequestOptions<?> options, int placeholder, RequestBuilder<T> builder) {
        return withPlaceholder(options, placeholder, builder);
    }

    /**
     * Applies options, with fallback shown when the image's model is null.
     */
    public static <T> RequestBuilder<T> applyWithFallback(BaseRequestOptions<?> options, int fallback, RequestBuilder<T> builder) {
        return builder.apply(options.fallback(fallback));
    }
}
