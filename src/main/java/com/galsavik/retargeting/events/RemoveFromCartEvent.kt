/*
 * Describes a removal from the cart as a BaseEvent carrying copied cart products and an optional
 * currency. All constructors go through setCartProductList and setCurrency. These log a null
 * argument under tag "merc" unless the JioAds log level is NONE, and in that case leave the field
 * untouched. makeCartProducts builds a new CopyOnWriteArrayList of fresh CartProduct instances,
 * whereas addCartProduct appends the caller's own instance.
 */
package com.galsavik.retargeting.events

import android.util.Log

import androidx.annotation.Keep

import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.retargeting.data.CartProduct

import java.util.Arrays
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

@Keep
class RemoveFromCartEvent : BaseEvent {

    private var cartProductList: CopyOnWriteArrayList<CartProduct> =
        CopyOnWriteArrayList<CartProduct>()

    private val currency = AtomicReference<Currency>()

    constructor(vararg cartProduct: CartProduct) {
        val unmatchingProduct = ArrayList(Arrays.asList(*cartProduct))
        setCartProductList(unmatchingProduct)
    }

    constructor(cartProductList: Iterable<CartProduct>?) {
        setCartProductList(cartProductList)
    }

    constructor(currency: Currency?, cartProductList: Iterable<CartProduct>?) {
        setCartProductList(cartProductList)
        setCurrency(currency)
    }

    /**
     * Calls BaseEvent's copy constructor, then copies the source's products into a new list; the
     * currency is shared, since Java keeps one Currency instance per currency code.
     */
    constructor(removeFromCartEvent: RemoveFromCartEvent) : super(
        removeFromCartEvent
    ) {
        setCartProductList(removeFromCartEvent.cartProductList)
        setCurrency(removeFromCartEvent.currency.get())
    }

    // Copies every product so the event keeps its own instances.
    private fun makeCartProducts(cartProductList: Iterable<CartProduct>): CopyOnWriteArrayList<CartProduct> {
        // Each copy takes the seven listed properties, and the new list keeps the input order and
        // any duplicates.
        val immutableProduct = CopyOnWriteArrayList<CartProduct>()

        for (product in cartProductList) {
            val immutableCartProduct = CartProduct(
                product.productId,
                product.price,
                product.quantity,
                product.segment,
                product.vertical,
                product.brickname,
                product.skuName
            )
            immutableProduct.add(immutableCartProduct)
        }
        return immutableProduct
    }

    fun addCartProduct(cartProduct: CartProduct?) {
        if (cartProduct == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument cartProduct must not be null")
            }
            return
        }
        cartProductList.add(cartProduct)
    }

    /**
     * Hands out the live list; iteration sees a snapshot taken when the iteration starts, so
     * products added meanwhile are not visited by that loop.
     */
    fun getCartProductList(): CopyOnWriteArrayList<CartProduct> {
        return cartProductList
    }

    fun getCurrency(): Currency? {
        return currency.get()
    }

    fun setCartProductList(cartProductList: Iterable<CartProduct>?) {
        if (cartProductList == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument cartProductList must not be null")
            }
            return
        }
        this.cartProductList = makeCartProducts(cartProductList)
    }

    /**
     * A currency that was never set stays null, so getCurrency can still return null after a
     * constructor that was given a null currency.
     */
    fun setCurrency(currency: Currency?) {
        if (currency == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument currency must not be null")
            }
            return
        }
        this.currency.set(currency)
    }
}
