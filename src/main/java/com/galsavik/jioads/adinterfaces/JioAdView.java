package com.galsavik.jioads.adinterfaces;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.galsavik.jioads.controller.AdController;
import com.galsavik.jioads.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One ad slot of the publisher: a view that is placed in the publisher's layout, the settings of
 * the slot (ad spot id, ad type, channel, package, metadata, custom containers, sizes) and the
 * state of its ad. cacheAd requests and prepares an ad, loadAd shows a prepared ad, and every step
 * is reported to the JioAdListener.
 */
public class JioAdView extends RelativeLayout {

    public enum AD_TYPE {
        INTERSTITIAL,
        CUSTOM_NATIVE,
        DYNAMIC_DISPLAY,
        INFEED,
        CONTENT_STREAM,
        INSTREAM_VIDEO,
        INSTREAM_AUDIO
    }

    public enum ORIENTATION_TYPE {
        PORTRAIT,
        LANDSCAPE
    }

    public enum AdState {
        NOT_REQUESTED,
        REQUESTED,
        RECEIVED,
        PREPARED,
        STARTED,
        INTERACTED,
        CLOSED,
        FAILED,
        DESTROYED
    }

    public enum VideoAdType {
    }

    public enum VideoPlayerViewType {
    }

    public enum AdPodVariant {
    }

    /**
     * A companion slot of the ad: the slot id the companion is matched by, or the display size
     * when no slot id is given.
     */
    public static final class JioAdCompanion {
        public final String adSlotId;
        private final Constants.DynamicDisplaySize displaySize;

        public JioAdCompanion(String adSlotId, Constants.DynamicDisplaySize displaySize) {
            this.adSlotId = adSlotId != null ? adSlotId : "";
            this.displaySize = displaySize;
        }

        public Constants.DynamicDisplaySize getDisplaySize() {
            return displaySize;
        }
    }

    /**
     * Milliseconds a cacheAd request may take before it fails with ERROR_TIMEOUT.
     */
    private static final long CACHE_AD_TIMEOUT_MS = 20000L;

    private final String mAdspotId;
    private final AD_TYPE adType;
    private AdState mAdState = AdState.NOT_REQUESTED;
    private JioAdListener adListener;
    private String channelID;
    private String channelName;
    private String packageName;
    private HashMap<String, String> metaData = new HashMap<>();
    private ORIENTATION_TYPE orientation;
    // key -> {landscape layout, portrait layout}, as setCustomInterstitialAdContainer stores them
    private final HashMap<Integer, Integer[]> extras = new HashMap<>();
    private int customNativeAdContainer = -1;
    private int customNativeMediationAdContainer = -1;
    private final List<Constants.DynamicDisplaySize> displayAdSizes = new ArrayList<>();
    private JioAds.MediaType mediaType;
    private int closeAfter = -1;
    private boolean cacheRequestHandled;
    private final JioAdViewContext adViewContext;
    private final AdController adController;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs while a cacheAd request is open; CacheAdTimeoutTimer clears it.
     */
    public CountDownTimer cacheAdTimeoutTimer;

    public JioAdView(Context context, String adSpotId, AD_TYPE adType) {
        super(context);
        this.mAdspotId = adSpotId;
        this.adType = adType;
        this.adViewContext = new JioAdViewContext(this);
        this.adController = new AdController(this);
        JioAds.getInstance().register(this);
    }

    public String getMAdspotId() {
        return mAdspotId;
    }

    public AD_TYPE getAdType() {
        return adType;
    }

    public AdState getMAdState() {
        return mAdState;
    }

    public void setMAdState(AdState state) {
        this.mAdState = state;
    }

    public AdState getAdState() {
        return mAdState;
    }

    public JioAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(JioAdListener adListener) {
        this.adListener = adListener;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public HashMap<String, String> getMetaData() {
        return metaData;
    }

    public void setMetaData(HashMap<String, String> metaData) {
        this.metaData = metaData != null ? metaData : new HashMap<>();
    }

    public ORIENTATION_TYPE getOrientation() {
        return orientation;
    }

    public void setOrientation(ORIENTATION_TYPE orientation) {
        this.orientation = orientation;
    }

    /**
     * Keeps the publisher's interstitial layouts for one kind of ad under key.
     */
    public void setCustomInterstitialAdContainer(int landscapeLayoutId, int portraitLayoutId, int key) {
        extras.put(key, new Integer[]{landscapeLayoutId, portraitLayoutId});
    }

    public HashMap<Integer, Integer[]> getExtras() {
        return extras;
    }

    public int getCustomNativeAdContainer() {
        return customNativeAdContainer;
    }

    public void setCustomNativeAdContainer(int layoutId) {
        this.customNativeAdContainer = layoutId;
    }

    public int getCustomNativeMediationAdContainer() {
        return customNativeMediationAdContainer;
    }

    public void setCustomNativeMediationAdContainer(int layoutId) {
        this.customNativeMediationAdContainer = layoutId;
    }

    public List<Constants.DynamicDisplaySize> getDisplayAdSizes() {
        return displayAdSizes;
    }

    public void setDisplayAdSize(List<Constants.DynamicDisplaySize> sizes) {
        displayAdSizes.clear();
        if (sizes != null) {
            displayAdSizes.addAll(sizes);
        }
    }

    /**
     * Media of this type are downloaded and kept on the device before the ad is reported prepared.
     */
    public void enableMediaCaching(JioAds.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public JioAds.MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Seconds after which a shown ad may be closed; -1 when not set.
     */
    public void setCloseAfter(int seconds) {
        this.closeAfter = seconds;
    }

    public int getCloseAfter() {
        return closeAfter;
    }

    public boolean isCacheRequestHandled() {
        return cacheRequestHandled;
    }

    public void setCacheRequestHandled(boolean handled) {
        this.cacheRequestHandled = handled;
    }

    public AdController getAdController() {
        return adController;
    }

    /**
     * This view as the SDK's controllers, renderers and players see it.
     */
    public JioAdViewContext getAdViewContext() {
        return adViewContext;
    }

    /**
     * The view the publisher places in its layout.
     */
    public JioAdView getAdView() {
        return this;
    }

    /**
     * Requests an ad from the ad server and prepares it; the outcome reaches the listener as
     * onAdPrepared or onAdFailedToLoad. Does nothing on a destroyed view.
     */
    public void cacheAd() {
        if (mAdState == AdState.DESTROYED) {
            log(": JioAdView is destroyed so cacheAd is not requested");
            return;
        }
        log(": cacheAd called");
        mAdState = AdState.REQUESTED;
        cacheRequestHandled = false;
        mainHandler.post(() -> {
            if (cacheAdTimeoutTimer != null) {
                cacheAdTimeoutTimer.cancel();
            }
            cacheAdTimeoutTimer = new CacheAdTimeoutTimer(this, CACHE_AD_TIMEOUT_MS);
            cacheAdTimeoutTimer.start();
        });
        adController.requestAd(null);
    }

    /**
     * Shows the prepared ad; any other state only logs.
     */
    public void loadAd() {
        if (mAdState != AdState.PREPARED) {
            log(": loadAd called in state " + mAdState + " so ignoring");
            return;
        }
        adController.showAd();
    }

    public void closeAd() {
        log(": closeAd called");
        adController.closeAd();
    }

    public void showAdControls() {
        adController.setAdControlsVisible(true);
    }

    public void hideAdControls() {
        adController.setAdControlsVisible(false);
    }

    public void onDestroy() {
        if (mAdState == AdState.DESTROYED) {
            return;
        }
        log(": onDestroy called");
        mAdState = AdState.DESTROYED;
        if (cacheAdTimeoutTimer != null) {
            cacheAdTimeoutTimer.cancel();
            cacheAdTimeoutTimer = null;
        }
        adController.destroy();
        removeAllViews();
        JioAds.getInstance().unregister(this);
    }

    /**
     * The request has taken too long: the ad fails with ERROR_TIMEOUT.
     */
    private void handleCacheAdRequestTimeOut() {
        log(": cacheAd request timed out");
        JioAdError error = JioAdError.fromType(JioAdError.JioAdErrorType.ERROR_TIMEOUT);
        error.setErrorDescription("Ad request timed out");
        adController.onAdFailed(error);
    }

    /**
     * Requests the ads of the VMAP at vmapUrl; the metadata is sent with that request.
     */
    private void processVmapData(String vmapUrl, int retryCount, String adId, String adTag, String adParams, JioAdsMetadata metadata) {
        log(": processing VMAP " + vmapUrl + " retry " + retryCount + " ad " + adId);
        if (metadata != null) {
            metaData.putAll(metadata.getValues());
        }
        adController.requestAd(vmapUrl);
    }

    public static void _access$handleCacheAdRequestTimeOut(JioAdView adView) {
        adView.handleCacheAdRequestTimeOut();
    }

    public static void _access$processVmapData(JioAdView adView, String vmapUrl, int retryCount, String adId, String adTag, String adParams, JioAdsMetadata metadata) {
        adView.processVmapData(vmapUrl, retryCount, adId, adTag, adParams, metadata);
    }

    private void log(String message) {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", mAdspotId + message);
        }
    }
}
