/*
 * Helpers for Glide image requests: one builds options with a placeholder and a disk cache
 * strategy, and the other applies such options to a request and center-crops.
 */
package app.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public abstract class GlideRequestFactory {
    /**
     * Sets the cache strategy on imageSource, applies those options to requestManager, then adds
     * centerCrop and returns the resulting builder.
     */
    public static RequestBuilder buildRequest(BaseRequestOptions imageSource, DiskCacheStrategy diskCacheStrategy, RequestBuilder requestManager) {
        return (RequestBuilder) requestManager.apply(imageSource.diskCacheStrategy(diskCacheStrategy)).centerCrop();
    }

    /**
     * Options that show the given placeholder while loading and cache with the given strategy.
     */
    public static RequestOptions buildRequest(int placeholder, DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions().placeholder(placeholder).diskCacheStrategy(diskCacheStrategy);
    }
}
