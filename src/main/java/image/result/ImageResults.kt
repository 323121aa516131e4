package image.result

/** Coil's image results, under the names the drawable dispatchers (drawable/dispatch) use. */
typealias Result = coil.request.ImageResult
typealias Success = coil.request.SuccessResult
typealias Failure = coil.request.ErrorResult
