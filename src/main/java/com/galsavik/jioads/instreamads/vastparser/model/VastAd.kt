package com.galsavik.jioads.instreamads.vastparser.model

/**
 * The ads of one VAST (or VMAP) document, in document order.
 */
class VastAd(val adEntries: List<VastAdEntry?>?) {
    val isEmpty: Boolean get() = adEntries.isNullOrEmpty()
}

/**
 * One <Ad>: an inline ad with its details, or a wrapper that points at another VAST document.
 */
class VastAdEntry(
    val id: String?,
    val sequence: Int?,
    val details: VastAdDetails?,
    val wrapperUrl: String?
) {
    val isWrapper: Boolean get() = !wrapperUrl.isNullOrEmpty()
}

/**
 * What an ad's <InLine> (or <Wrapper>) says: title, linear creative and trackers.
 */
class VastAdDetails(
    val name: String?,
    val impressionUrls: List<String>,
    val errorUrls: List<String>,
    val mediaFiles: List<VastMediaFile>,
    /** seconds; 0 when absent */
    val duration: Int,
    /** seconds after which the ad may be skipped; -1 when it may not */
    val skipOffset: Int,
    val clickThrough: String?,
    val clickTrackingUrls: List<String>,
    /** event name (start, firstQuartile, midpoint, thirdQuartile, complete, ...) -> URLs */
    val trackingEvents: Map<String, List<String>>,
    val verificationResources: List<VerificationResource>?,
    val extensions: List<VastExtension>?
)

class VastMediaFile(val url: String, val type: String?, val width: Int, val height: Int, val bitrate: Int)

/**
 * An <AdVerifications><Verification>: the vendor's script and its parameters.
 */
class VerificationResource(val vendor: String?, val scriptUrl: String?, val parameters: String?)

/**
 * An <Extensions><Extension>: its type and the texts of its child elements.
 */
class VastExtension(val type: String?, val items: List<String>?)
