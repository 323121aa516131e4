package app.ui

import android.content.Context
import api.ArenaApi

/**
 * Holds the primary API service built for the given context.
 */
class ProviderHolder(context: Context) {
	val service: ArenaApi
	init {
		// Each holder builds its own ApiRequestBuilder from the given context.
		service = ApiRequestBuilder(context).getPrimaryService()
	}
}
