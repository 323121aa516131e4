package app.ui

import android.content.Context
import api.ArenaApi

/**
 * Holds the context and the primary API service built for it.
 */
class ContextHolder(context: Context) {
	val context: Context = context
	val service: ArenaApi
	init {
		// The service is built once, from the same context the holder keeps.
		service = ApiRequestBuilder(context).getPrimaryService()
	}
}
