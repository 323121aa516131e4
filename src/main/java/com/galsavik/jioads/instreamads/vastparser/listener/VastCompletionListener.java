package com.galsavik.jioads.instreamads.vastparser.listener;

import com.galsavik.jioads.adinterfaces.JioAdError;
import com.galsavik.jioads.cdnlogging.CdnLogEvent;
import com.galsavik.jioads.instreamads.vastparser.model.VastAd;

/**
 * Callback interface for receiving the final outcome of a VAST parse.
 */
public interface VastCompletionListener {

    /**
     * Called when a {@link VastAd} is ready.
     *
     * @param vastAd resolved VAST ad model
     */
    void onAdReady(VastAd vastAd);

    /**
     * Called when VAST parsing fails.
     *
     * @param error        SDK error describing the failure
     * @param cdnLogEvent  CDN event to be logged
     * @param adId         current ad ID
     * @param logAction    action name to attach to the log entry
     * @param logString    string to include in the log entry
     */
    void onAdFailed(JioAdError error, CdnLogEvent cdnLogEvent,
                    String adId, String logAction, String logString);
}
