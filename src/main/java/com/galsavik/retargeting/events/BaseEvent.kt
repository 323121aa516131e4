package com.galsavik.retargeting.events

import androidx.annotation.Keep

/**
 * The base of the retargeting events (add to cart, remove from cart, purchase complete, purchase
 * return). An event is built fresh or as a copy of another; each event copies its own fields.
 */
@Keep
open class BaseEvent {
    constructor()

    constructor(event: BaseEvent)
}
