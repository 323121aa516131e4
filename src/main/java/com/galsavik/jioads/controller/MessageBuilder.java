/*
 * Appends the ad id, then the message, to the caller's builder and returns that same builder
 * without logging.
 */
package com.galsavik.jioads.controller;

import com.galsavik.jioads.common.AdViewContext;

public abstract class MessageBuilder {
    public static StringBuilder appendAdId(AdViewContext adView, StringBuilder stringBuilder, String message) {
        stringBuilder.append(adView.getAdId());
        stringBuilder.append(message);
        return stringBuilder;
    }
}
