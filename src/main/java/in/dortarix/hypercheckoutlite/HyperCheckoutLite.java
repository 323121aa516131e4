/*
 * Opens a payment page through one process-wide HyperServices instance. The instance is created
 * and initiated on first use, or whenever it reports that it is not initialised. Static state ties
 * the calls together: openPaymentPage stores the merchant callback and sends the payload to
 * process. The fixed adapter registered at initiate time relays each event to whichever callback
 * was stored last. onBackPressed defers to the same instance.
 */
package in.dortarix.hypercheckoutlite;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;

import java.util.UUID;

import org.json.JSONObject;

public class HyperCheckoutLite {
    @SuppressLint("StaticFieldLeak")
    private static HyperServices hyperServices;
    private static HyperPaymentsCallbackAdapter merchantCallback;
    /**
     * Registered only at initiate, so later openPaymentPage calls redirect events by replacing
     * merchantCallback without initiating again. Events that arrive while merchantCallback is null
     * are dropped.
     */
    private static final HyperPaymentsCallbackAdapter hyperPaymentsCallback = new HyperPaymentsCallbackAdapter() {
        @Override
        public void onEvent(JSONObject data, DortarixResponseHandler handler) {
            if (merchantCallback != null) {
                merchantCallback.onEvent(data, handler);
            }
        }
    };

    private static JSONObject createInitiatePayload(JSONObject processPayload, FragmentActivity activity) {
        JSONObject initiatePayload = new JSONObject();
        JSONObject innerPayload = new JSONObject();
        // If processPayload has no "payload" object, the exception is swallowed before anything is
        // added, and an empty JSONObject is returned.
        try {
            JSONObject payload = processPayload.getJSONObject("payload");
            // Used when clientId or merchantId is absent; for package com.example.shop it gives
            // com.example.shop-not-sent.
            String fallback = activity.getPackageName() + "-not-sent";
            String environment = payload.optString("environment", "prod");
            String clientId = payload.optString("clientId", fallback);
            String merchantId = payload.optString("merchantId", fallback);

            innerPayload.put("action", "initiate");
            innerPayload.put("merchantId", merchantId);
            innerPayload.put("clientId", clientId);
            innerPayload.put("environment", environment);

            // A fresh random UUID per call, so each initiate carries its own requestId.
            initiatePayload.put("requestId", UUID.randomUUID().toString());
            initiatePayload.put("service", "in.dortarix.hyperpay");
            initiatePayload.put("payload", innerPayload);
            initiatePayload.put("integrationType", "HyperCheckoutLite");
        } catch (Exception ignored) {
        }
        return initiatePayload;
    }

    @Keep
    public static boolean onBackPressed() {
        // False when no instance has been created yet.
        return hyperServices != null && hyperServices.onBackPressed();
    }

    @Keep
    public static void openPaymentPage(FragmentActivity activity, JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        if (hyperServices == null || !hyperServices.isInitialised()) {
            String clientId = null;
            try {
                // Any failure, such as a missing key, leaves clientId null and selects the
                // constructor without it.
                clientId = payload.getJSONObject("payload").getString("clientId");
            } catch (Exception ignored) {
            }
            if (clientId != null) {
                hyperServices = new HyperServices(activity, clientId);
            } else {
                hyperServices = new HyperServices(activity);
            }
            hyperServices.initiate(createInitiatePayload(payload, activity), hyperPaymentsCallback);
        }
        // Set after any initiate but before process, so events from this process call reach the
        // new callback.
        merchantCallback = callback;
        hyperServices.process(activity, payload);
    }
}
