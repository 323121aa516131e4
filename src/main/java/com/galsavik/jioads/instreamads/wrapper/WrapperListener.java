/*
 * Declares callbacks for a parsed VAST ad and for a resolved wrapper, which also passes the
 * selected ad entry and the resolver.
 */
package com.galsavik.jioads.instreamads.wrapper;

import com.galsavik.jioads.instreamads.vastparser.model.VastAd;
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry;

public interface WrapperListener {

    void onAdParsed(VastAd vastAd);

    void onWrapperResolved(VastAd vastAd, VastAdEntry selectedAd, WrapperResolver resolver);
}
