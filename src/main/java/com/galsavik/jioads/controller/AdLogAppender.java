/*
 * Appends the ad id, then the message, to the caller's builder and logs all of its text, including
 * anything already in it.
 */
package com.galsavik.jioads.controller;

import com.galsavik.jioads.common.AdViewContext;
import com.galsavik.jioads.util.AdLogger;

public abstract class AdLogAppender {
    public static void appendAndLog(AdViewContext adView, StringBuilder sb, String message) {
        sb.append(adView.getAdId());
        sb.append(message);
        String message2 = sb.toString();
        AdLogger.log(message2);
    }
}
