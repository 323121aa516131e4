package com.galsavik.jioads.videomodule;

import android.graphics.Bitmap;

/**
 * The still image of an ad video, kept by its VideoController.
 */
public final class ThumbnailHolder {
    public Bitmap thumbnail;
}
