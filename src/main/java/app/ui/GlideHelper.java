/*
 * Applies the given options to a Glide request, adding an error drawable and center crop, and
 * returns the request for further chaining.
 */
package app.ui;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.BaseRequestOptions;

public abstract class GlideHelper {
    public static RequestBuilder loadImageResource(BaseRequestOptions imagePath, int index, RequestBuilder glide) {
        // index is passed to error() as the drawable resource shown when loading fails.
        return (RequestBuilder) glide.apply(imagePath.error(index)).centerCrop();
    }
}
