/*
 * Holds an add-to-cart event: a list of cart products and an optional currency, built on
 * BaseEvent. Every constructor goes through the setters. A setter given null logs an error under
 * the "merc" tag, unless the JioAds log level is NONE, and keeps the previous state.
 * setCartProductList copies each product into a new CopyOnWriteArrayList, so later changes to the
 * caller's collection do not reach the event.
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
open class AddToCartEvent : BaseEvent {

    /**
     * Replaced as a whole by setCartProductList; the getter hands out this same list, so changes
     * made through it alter the event.
     */
    private var cartProductList = CopyOnWriteArrayList<CartProduct>()
    /**
     * Stays empty until setCurrency receives a non-null value, so getCurrency may return null.
     */
    private val currency = AtomicReference<Currency>()

    /**
     * If the source event has no currency, get() yields null and setCurrency only logs, so the
     * copy also has none.
     */
    constructor(event: AddToCartEvent) : super(event) {
        setCartProductList(event.cartProductList)
        setCurrency(event.currency.get())
    }

    constructor(cartProductList: Iterable<CartProduct>?) {
        setCartProductList(cartProductList)
    }

    /**
     * Calling with no arguments gives an empty product list.
     */
    constructor(vararg cartProducts: CartProduct) {
        setCartProductList(ArrayList(Arrays.asList(*cartProducts)))
    }

    constructor(currency: Currency?, cartProductList: Iterable<CartProduct>?) {
        setCartProductList(cartProductList)
        setCurrency(currency)
    }

    /**
     * Builds a new CartProduct from each of the seven fields of the original.
     */
    private fun makeCartProducts(cartProductList: Iterable<CartProduct>): CopyOnWriteArrayList<CartProduct> {
        val copy = CopyOnWriteArrayList<CartProduct>()
        for (cartProduct in cartProductList) {
            copy.add(
                CartProduct(
                    cartProduct.productId, cartProduct.price, cartProduct.quantity,
                    cartProduct.segment, cartProduct.vertical, cartProduct.brickname, cartProduct.skuName
                )
            )
        }

        return copy
    }

    /**
     * Unlike the setter, this stores the caller's object itself, not a copy.
     */
    fun addCartProduct(cartProduct: CartProduct?) {
        if (cartProduct == null) {
            val message = "Argument cartProduct must not be null"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            return
        }
        cartProductList.add(cartProduct)
    }

    /**
     * Returns the internal list, not a copy.
     */
    fun getCartProductList(): CopyOnWriteArrayList<CartProduct> {
        return cartProductList
    }

    fun getCurrency(): Currency? {
        return currency.get()
    }

    /**
     * A non-null argument replaces the whole list and drops products added earlier.
     */
    fun setCartProductList(cartProductList: Iterable<CartProduct>?) {
        if (cartProductList == null) {
            val message = "Argument cartProductList must not be null"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            return
        }
        this.cartProductList = makeCartProducts(cartProductList)
    }

    /**
     * The currency cannot be cleared once set, because null is rejected.
     */
    fun setCurrency(currency: Currency?) {
        if (currency == null) {
            val message = "Argument currency must not be null"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
            return
        }
        this.currency.set(currency)
    }
}
