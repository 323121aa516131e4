package app.ui;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.engine.h_2;

import image.ImageResource;
import image.ImageSource;

public abstract class GlideRequestFactory {
    /**
     * The source is resolved with the disk cache strategy before it reaches the request manager.
     */
    public static ImageResource buildRequest(ImageSource imageSource, h_2 diskCacheStrategy, j_2 requestManager) {
        return requestManager.b(imageSource.resolve(diskCacheStrategy)).d();
    }
}
