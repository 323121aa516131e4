package com.galsavik.jioads.instreamads.vastparser;

/**
 * Marker interface for VAST model types; declares no methods.
 */
public interface VastElement
{
}
