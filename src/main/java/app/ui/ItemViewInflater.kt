package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates the view binding a row holder takes, for ItemAdapter.onCreateViewHolder: the binding
 * class is the one the holder's constructor names, and its layout is inflated from parent's
 * context into root without attaching, as RecyclerView attaches rows itself.
 */
object ItemViewInflater {
    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean), or its
     * inflate(LayoutInflater, ViewGroup) when it has only that one. message names the call in the
     * exception thrown when it gives null.
     */
    inline fun <reified T : ViewBinding> inflate(parent: ViewGroup, root: ViewGroup, message: String): T =
        inflate(T::class.java, parent, root, message)

    fun <T : ViewBinding> inflate(type: Class<T>, parent: ViewGroup, root: ViewGroup, message: String): T {
        val inflater = LayoutInflater.from(parent.context)
        val binding = try {
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, root, false)
        } catch (e: NoSuchMethodException) {
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, root)
        }
        return type.cast(checkNotNull(binding) { message })!!
    }
}
