package com.galsavik.jioads.network;

import java.util.Map;

/**
 * Outcome of a request made through NetworkRequestHelper; params holds the response headers.
 */
public interface NetworkTaskListener {

    void onSuccess(String response, Map params);

    void onError(int errorCode, Object errorResponse, Map params);
}
