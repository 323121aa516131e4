/*
 * Declares the state and settings of an ad view that controllers and helpers read and change
 * without depending on a concrete class; AdLogAppender and MessageBuilder, for instance, call only
 * getAdId on it. It holds no code, so every value comes from the implementing class. Some settings
 * have both a getter and a setter, such as ad state, dimensions, full screen, auto play and user
 * agent.
 */
package com.galsavik.jioads.common;

import android.content.Context;
import android.view.ViewGroup;

import com.galsavik.jioads.adinterfaces.JioAdListener;
import com.galsavik.jioads.adinterfaces.JioAdView;
import com.galsavik.jioads.adinterfaces.JioAds;
import com.galsavik.jioads.adinterfaces.JioAdsMetadata;
import com.galsavik.jioads.controller.AdController;
import com.galsavik.jioads.controller.AdController3;

import java.util.HashMap;
import java.util.List;

public interface AdViewContext {
    public abstract int getCurrentPosition();
    public abstract ViewGroup getAdContainer();
    public abstract JioAds.MediaType getMediaType();
    public abstract JioAdView.VideoAdType getVideoAdType();
    public abstract String getAdId();
    /**
     * A raw HashMap, so keys and values come back as Object and the caller must cast them.
     */
    public abstract HashMap getExtras();
    public abstract String getPlacementId();
    public abstract boolean isReady();
    public abstract JioAdView.VideoPlayerViewType getPlayerViewType();
    /**
     * Width and height are boxed, so unlike the int getters they can return null, and unboxing a
     * null result throws NullPointerException.
     */
    public abstract Integer getWidth();
    public abstract Integer getHeight();
    public abstract JioAdListener getAdListener();
    /**
     * The same null rule holds for this and the other Integer getters: max ads, ad count, ad
     * timeout, min and max duration.
     */
    public abstract Integer getDuration();
    public abstract JioAdView.AD_TYPE getAdType();
    public abstract int getVolume();
    public abstract int[] getDimensions();
    public abstract int getAdIndex();
    public abstract Object[] getAdData();
    public abstract boolean isVisible();
    public abstract Integer getMaxAds();
    public abstract JioAdView.AdPodVariant getAdPodVariant();
    public abstract Integer getAdCount();
    public abstract boolean isNetworkAvailable();
    public abstract int getBufferSize();
    public abstract boolean isFullScreen();
    public abstract String getVastXml();
    public abstract void setAdTitle(String adTitle);
    public abstract int[] getTrackingPoints();
    public abstract boolean isInterstitial();
    /**
     * Takes a long, while getAdTimeout returns Integer and getLoadTimeout returns int; nothing in
     * the interface links either getter to this setter.
     */
    public abstract void setTimeout(long timeout);
    public abstract boolean isLoading();
    public abstract void setUserAgent(String ua);
    public abstract boolean isCompleted();
    public abstract String getErrorMessage();
    public abstract boolean isEnded();
    public abstract void setDimensions(int[] dimension);
    public abstract Integer getAdTimeout();
    /**
     * Returns Boolean, not boolean, so null is a third possible result, and using it directly in a
     * condition throws on null; isPrimary and getRewardFlag work the same way.
     */
    public abstract Boolean getCanPlayOffline();
    public abstract Boolean isPrimary();
    public abstract boolean isMuted();
    public abstract boolean isLooping();
    public abstract int getLoadTimeout();
    public abstract JioAdView.AdState getAdState();
    public abstract void reset();
    public abstract void setAdTag(String adTag);
    /**
     * A raw List: elements are typed Object, so a wrong cast fails only at run time.
     */
    public abstract List getAdList();
    public abstract void setLanguage(String language);
    public abstract JioAdsMetadata getMetadata();
    public abstract int getRetryCount();
    public abstract void setCreative(String creative);
    public abstract int getCloseDelay();
    public abstract Context getContext();
    public abstract void setStartPosition(int startPosition);
    public abstract boolean isSkippable();
    public abstract void setFullScreen(boolean flag);
    public abstract boolean isAutoPlay();
    public abstract Boolean getRewardFlag();
    public abstract int getSkipOffset();
    /**
     * Returns AdController3 and is a separate method from getAdController, which returns
     * AdController.
     */
    public abstract AdController3 getController();
    public abstract void setAutoPlay(boolean flag);
    public abstract String getUserAgent();
    public abstract void setAdState(JioAdView.AdState state);
    public abstract boolean isRendered();
    public abstract AdController getAdController();
    public abstract JioAdView.ORIENTATION_TYPE getOrientation();
    public abstract boolean isAdCacheEnabled();
    public abstract int getProgress();
    /**
     * Both this method and getAdContainer return a ViewGroup; nothing in the interface says they
     * return the same view.
     */
    public abstract ViewGroup getContainer();
    public abstract Integer getMinDuration();
    public abstract JioAdView getAdView();
    public abstract int getPodIndex();
    public abstract Integer getMaxDuration();
    /**
     * The publisher's item layout for carousel ads, or null for the default one.
     */
    public abstract Integer getRefreshInterval();
    /**
     * Width and height the publisher asked custom native images in, or null.
     */
    public abstract int[] getCustomImageSize();
    /**
     * 0 for a JSON (native) response, 1 for a VAST response.
     */
    public abstract int getResponseType();
    /**
     * The publisher's layout for a custom native ad, or -1.
     */
    public abstract int getCustomLayoutId();
    /**
     * The requested dynamic display size as "WIDTHxHEIGHT", or null.
     */
    public abstract String getDynamicSize();
    /**
     * The state of the ad now; the same as getAdState.
     */
    public abstract JioAdView.AdState getCurrentAdState();
}
