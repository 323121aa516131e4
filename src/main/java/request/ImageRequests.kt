package request

/** Coil's image request and result, as the interceptor (interception/Interceptor) names them. */
typealias ArenaNavigator = coil.request.ImageRequest
typealias Result = coil.request.ImageResult
