/*
 * Network listener that tells an AdController3 its fetch finished on both success and error; on
 * success it also stores the response text in fetchedResponse.
 */
package com.galsavik.jioads.controller;

import com.galsavik.jioads.network.NetworkTaskListener;

import java.util.Map;

public final class AdFetchListener implements NetworkTaskListener {

        public final AdController3 controller;

        public AdFetchListener(AdController3 adController3) {
            this.controller = adController3;
        }

        @Override
        public final void onSuccess(String responseObject, Map params) {
            controller.onFetchComplete();
            // This is set after onFetchComplete, so that call still sees the earlier value.
            controller.fetchedResponse = responseObject;
        }

        @Override
        public final void onError(int errorCode, Object errorResponse, Map params) {
            controller.onFetchComplete();
        }
    }
