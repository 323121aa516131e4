package com.galsavik.jioads.instreamads.vastparser.listener;

import com.galsavik.jioads.instreamads.vastparser.model.VastAd;

/**
 * Callback interface for receiving the result of a VAST parse operation.
 */
public interface VastParserListener
{
  /**
   * Delivers the parsed ad with two accompanying strings; failures arrive through onVastError.
   */
  void onVastParsed(VastAd vastAd, String data, String extra);

  void onVastError(String message);
}
