package app.ui;

import com.bumptech.glide.j_2;

import image.ImageResource;
import image.ImageSource;

public abstract class GlideHelper {
    /**
     * imagePath must be non-null; index goes unchanged to getImageAt.
     */
    public static ImageResource loadImageResource(ImageSource imagePath, int index, j_2 glide) {
        return glide.b(imagePath.getImageAt(index)).d();
    }
}
