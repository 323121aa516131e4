package com.galsavik.jioads.adinterfaces;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.ViewGroup;

import com.galsavik.jioads.common.AdViewContext;
import com.galsavik.jioads.controller.AdController;
import com.galsavik.jioads.controller.AdController3;
import com.galsavik.jioads.utils.Constants;

import java.util.HashMap;
import java.util.List;

/**
 * One ad view as its controllers, renderers and players see it: the publisher's settings from the
 * JioAdView, the state of its ad from the AdController, and the values the renderers set.
 */
public final class JioAdViewContext implements AdViewContext {

    private final JioAdView adView;
    private final AdController3 controller3;
    private String adTitle;
    private String userAgent;
    private String adTag;
    private String language;
    private String creative;
    private int[] dimensions;
    private long timeout;
    private int startPosition;
    private boolean fullScreen;
    private boolean autoPlay = true;
    private int responseType;
    private String vastXml;

    public JioAdViewContext(JioAdView adView) {
        this.adView = adView;
        this.controller3 = new AdController3(this);
    }

    private AdController controller() {
        return adView.getAdController();
    }

    @Override
    public int getCurrentPosition() {
        return controller().getCurrentPosition();
    }

    @Override
    public ViewGroup getAdContainer() {
        return adView;
    }

    /**
     * The media type chosen with enableMediaCaching; IMAGE, the media of native ads, when none was
     * chosen.
     */
    @Override
    public JioAds.MediaType getMediaType() {
        return adView.getMediaType() != null ? adView.getMediaType() : JioAds.MediaType.IMAGE;
    }

    @Override
    public JioAdView.VideoAdType getVideoAdType() {
        return null;
    }

    @Override
    public String getAdId() {
        return adView.getMAdspotId();
    }

    @Override
    public HashMap getExtras() {
        return adView.getExtras();
    }

    @Override
    public String getPlacementId() {
        return adView.getMAdspotId();
    }

    @Override
    public boolean isReady() {
        return adView.getMAdState() == JioAdView.AdState.PREPARED;
    }

    @Override
    public JioAdView.VideoPlayerViewType getPlayerViewType() {
        return null;
    }

    @Override
    public Integer getWidth() {
        return adView.getWidth();
    }

    @Override
    public Integer getHeight() {
        return adView.getHeight();
    }

    @Override
    public JioAdListener getAdListener() {
        return adView.getAdListener();
    }

    @Override
    public Integer getDuration() {
        int duration = controller().getDuration();
        return duration > 0 ? duration : null;
    }

    @Override
    public JioAdView.AD_TYPE getAdType() {
        return adView.getAdType();
    }

    @Override
    public int getVolume() {
        return controller().isMuted() ? 0 : 100;
    }

    @Override
    public int[] getDimensions() {
        if (dimensions != null) {
            return dimensions;
        }
        String size = getDynamicSize();
        if (size != null) {
            String[] parts = size.split("x");
            if (parts.length >= 2) {
                return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
            }
        }
        return null;
    }

    @Override
    public int getAdIndex() {
        return 0;
    }

    @Override
    public Object[] getAdData() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return adView.isShown();
    }

    @Override
    public Integer getMaxAds() {
        return 1;
    }

    @Override
    public JioAdView.AdPodVariant getAdPodVariant() {
        return null;
    }

    /**
     * Seconds after which a shown interstitial closes, as set with setCloseAfter; null when unset.
     */
    @Override
    public Integer getAdCount() {
        return adView.getCloseAfter() > 0 ? adView.getCloseAfter() : null;
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) adView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public int getBufferSize() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public String getVastXml() {
        return vastXml;
    }

    public void setVastXml(String vastXml) {
        this.vastXml = vastXml;
    }

    @Override
    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdTitle() {
        return adTitle;
    }

    @Override
    public int[] getTrackingPoints() {
        return null;
    }

    @Override
    public boolean isInterstitial() {
        return adView.getAdType() == JioAdView.AD_TYPE.INTERSTITIAL;
    }

    @Override
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public boolean isLoading() {
        return adView.getMAdState() == JioAdView.AdState.REQUESTED;
    }

    @Override
    public void setUserAgent(String ua) {
        this.userAgent = ua;
    }

    @Override
    public boolean isCompleted() {
        return controller().isVideoCompleted();
    }

    @Override
    public String getErrorMessage() {
        JioAdError error = controller().getLastError();
        return error != null ? error.getErrorDescription() : null;
    }

    @Override
    public boolean isEnded() {
        return adView.getMAdState() == JioAdView.AdState.CLOSED;
    }

    @Override
    public void setDimensions(int[] dimension) {
        this.dimensions = dimension;
    }

    @Override
    public Integer getAdTimeout() {
        return timeout > 0 ? (int) timeout : null;
    }

    @Override
    public Boolean getCanPlayOffline() {
        return adView.getMediaType() != null;
    }

    @Override
    public Boolean isPrimary() {
        return true;
    }

    @Override
    public boolean isMuted() {
        return controller().isMuted();
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public int getLoadTimeout() {
        return (int) timeout;
    }

    @Override
    public JioAdView.AdState getAdState() {
        return adView.getMAdState();
    }

    @Override
    public JioAdView.AdState getCurrentAdState() {
        return adView.getMAdState();
    }

    @Override
    public void reset() {
        adTitle = null;
        userAgent = null;
        adTag = null;
        language = null;
        creative = null;
        dimensions = null;
        startPosition = 0;
        fullScreen = false;
        autoPlay = true;
        vastXml = null;
    }

    @Override
    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    @Override
    public List getAdList() {
        return adView.getDisplayAdSizes();
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public JioAdsMetadata getMetadata() {
        return new JioAdsMetadata(adView.getMetaData());
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public void setCreative(String creative) {
        this.creative = creative;
    }

    @Override
    public int getCloseDelay() {
        return Math.max(adView.getCloseAfter(), 0);
    }

    @Override
    public Context getContext() {
        return adView.getContext();
    }

    @Override
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    @Override
    public boolean isSkippable() {
        return controller().getSkipOffset() >= 0;
    }

    @Override
    public void setFullScreen(boolean flag) {
        this.fullScreen = flag;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public Boolean getRewardFlag() {
        return false;
    }

    @Override
    public int getSkipOffset() {
        return controller().getSkipOffset();
    }

    @Override
    public AdController3 getController() {
        return controller3;
    }

    @Override
    public void setAutoPlay(boolean flag) {
        this.autoPlay = flag;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public void setAdState(JioAdView.AdState state) {
        adView.setMAdState(state);
    }

    @Override
    public boolean isRendered() {
        return adView.getMAdState() == JioAdView.AdState.STARTED || adView.getMAdState() == JioAdView.AdState.INTERACTED;
    }

    @Override
    public AdController getAdController() {
        return controller();
    }

    @Override
    public JioAdView.ORIENTATION_TYPE getOrientation() {
        return adView.getOrientation();
    }

    @Override
    public boolean isAdCacheEnabled() {
        return adView.getMediaType() != null;
    }

    @Override
    public int getProgress() {
        int duration = controller().getDuration();
        return duration > 0 ? controller().getCurrentPosition() * 100 / duration : 0;
    }

    @Override
    public ViewGroup getContainer() {
        return adView;
    }

    @Override
    public Integer getMinDuration() {
        return null;
    }

    @Override
    public JioAdView getAdView() {
        return adView;
    }

    @Override
    public int getPodIndex() {
        return 0;
    }

    @Override
    public Integer getMaxDuration() {
        return null;
    }

    @Override
    public Integer getRefreshInterval() {
        return null;
    }

    @Override
    public int[] getCustomImageSize() {
        return null;
    }

    @Override
    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    @Override
    public int getCustomLayoutId() {
        return adView.getCustomNativeAdContainer();
    }

    @Override
    public String getDynamicSize() {
        List<Constants.DynamicDisplaySize> sizes = adView.getDisplayAdSizes();
        return sizes.isEmpty() ? null : sizes.get(0).getDynamicSize();
    }
}
