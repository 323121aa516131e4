package com.galsavik.jiogamessdk.activity;

/**
 * Declares no members. Its only constructor is the implicit public one.
 */
public final class ActivityConstants {
}
