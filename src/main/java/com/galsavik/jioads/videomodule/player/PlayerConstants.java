/*
 * Empty final class that declares no fields, methods or constants.
 */
package com.galsavik.jioads.videomodule.player;

public final class PlayerConstants {
}
