/*
 * A zero-argument function that inflates the EarnCrowns view binding with the activity's layout
 * inflater, giving a new binding on each call.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import kotlin.jvm.internal.Lambda

class EarnCrownsBindingProvider(val crowns: EarnCrowns) : Lambda<EarnCrownsBinding>(0), Function0<EarnCrownsBinding> {
    override fun invoke(): EarnCrownsBinding {
        return EarnCrownsBinding.inflate(
            crowns.layoutInflater
        )
    }
}
