/*
 * Gets a LayoutInflater from the parent view's context and passes it with the nullable container
 * to PlayerScreenBinding.inflate, returning that binding.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BindingFactory {
	companion object {
		@JvmStatic
		fun inflateBinding(parent: ViewGroup, container: ViewGroup?, message: String): PlayerScreenBinding {
			val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
			val binding: PlayerScreenBinding = PlayerScreenBinding.inflate(inflater, container)
			return binding
		}
	}
}
