/*
 * A final class with no fields or methods; it cannot be subclassed.
 */
package com.galsavik.jioads.common;

public final class AdCommonConstants {}
