package com.galsavik.jioads.companionads;

import java.util.HashMap;
import java.util.List;

/**
 * Every field is public and writable except extras, whose reference is final but whose contents
 * can still change.
 */
public final class CompanionAdData {

    /** Width of the companion ad */
    public int width;

    /** Height of the companion ad */
    public int height;

    /** URL to the companion ad resource to be displayed. */
    public String url;

    /** Start time of the companion ad */
    public long startTime;

    /** End time of the companion ad */
    public long endTime;

    /**List of the tracking urls */
    public List trackers;

    /**Holds any additional information associated with the companion ad */
    public final HashMap extras = new HashMap();
}
