/*
 * Holds the arguments of one VMAP request so that JioAdView's processVmapData runs with them when
 * the network task reports back. These are the view, URL, retry count, ad id, tag, params and
 * metadata captured at construction. The response body and params map from the network are not
 * passed on.
 */
package com.galsavik.jioads.adinterfaces;

import com.galsavik.jioads.network.NetworkTaskListener;

import java.util.Map;

public final class VmapResponseListener implements NetworkTaskListener {

        public final JioAdView adView;
        public final String vmapUrl;
        public final int retryCount;
        public final String adId;
        public final String adTag;
        public final String adParams;
        public final JioAdsMetadata metadata;

        public VmapResponseListener(JioAdView jioAdView, String vmapUrl, int retryCount, String adId, String adTag, String adParams, JioAdsMetadata metadata) {
            this.adView = jioAdView;
            this.vmapUrl = vmapUrl;
            this.retryCount = retryCount;
            this.adId = adId;
            this.adTag = adTag;
            this.adParams = adParams;
            this.metadata = metadata;
        }

        @Override
        public final void onSuccess(String responseXml, Map params) {
            JioAdView._access$processVmapData(adView, vmapUrl, retryCount, adId, adTag, adParams, metadata);
        }

        @Override
        public final void onError(int errorCode, Object errorResponse, Map params) {
            // An error takes the same path as success, so processing runs either way and the error
            // code and response go unused here.
            JioAdView._access$processVmapData(adView, vmapUrl, retryCount, adId, adTag, adParams, metadata);
        }
    }
