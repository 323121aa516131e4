/*
 * Request that passes an existing BaseRequest to its parent and adds a location and enabled flag.
 */
package app.geo

import app.location.GeoLocation
import app.request.BaseRequest

class GeoLocationRequest(
    request: BaseRequest,
    val location: GeoLocation,
    val enabled: Boolean
): BaseRequest(request)
