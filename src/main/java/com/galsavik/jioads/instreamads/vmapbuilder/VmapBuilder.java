/*
 * Defines a final class with no members, so it carries no state or behaviour.
 */
package com.galsavik.jioads.instreamads.vmapbuilder;

public final class VmapBuilder {
}
