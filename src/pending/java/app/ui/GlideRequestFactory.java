package app.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

public abstract class GlideRequestFactory {
    /**
     * The source is resolved with the disk cache strategy before it reaches the request manager.
     */
    public static RequestBuilder buildRequest(BaseRequestOptions imageSource, DiskCacheStrategy diskCacheStrategy, RequestBuilder requestManager) {
        return (RequestBuilder) requestManager.apply(imageSource.diskCacheStrategy(diskCacheStrategy)).centerCrop();
    }
}
