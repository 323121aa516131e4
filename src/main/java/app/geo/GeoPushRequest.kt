/*
 * Request adding push and transition ids; persist only reaches BaseRequest's constructor and is
 * not kept here.
 */
package app.geo

import app.request.BaseRequest

class GeoPushRequest(
    request: BaseRequest,
    val enabled: Boolean,
    val transitionType: String,
    val geoId: String,
    val pushId: String,
    persist: Boolean,
) : BaseRequest(request, persist)
