/*
 * Inflates a fresh ActivityHomeEspBinding with the activity's layout inflater on every invocation.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.esports.HomeESP

class HomeEspBindingFactory (private val activity: HomeESP): () -> ActivityHomeEspBinding {
    override fun invoke(): ActivityHomeEspBinding {
        return ActivityHomeEspBinding.inflate(activity.layoutInflater)
    }
}
