/*
 * Declares no members, so implementing it adds no methods.
 */
package com.galsavik.jioads.carousel.view;

public interface CarouselItemMarker { }
