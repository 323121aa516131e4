/*
 * Models a completed-purchase event holding cart products, a currency and a transaction id, kept
 * in a copy-on-write list and atomic references. Every constructor routes its arguments through
 * the setters. Each setter rejects null by logging an error when the JioAds log level is not NONE
 * and returning, which keeps the previous value. The cart list is rebuilt from copies on every
 * set, while addCartProduct appends to the current list.
 */
package com.galsavik.retargeting.events

import android.util.Log
import androidx.annotation.Keep
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.retargeting.data.CartProduct
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

@Keep
class PurchaseCompleteEvent : BaseEvent {
    /**
     * This is a var because setCartProductList swaps in a whole new list; getCartProductList hands
     * out this same list instance.
     */
    private var cartProductList = CopyOnWriteArrayList<CartProduct>()
    private val currency: AtomicReference<Currency> = AtomicReference<Currency>()
    private val transactionId: AtomicReference<String> = AtomicReference<String>()

    /**
     * Currency and transaction id stay unset here, so their getters return null until they are
     * set.
     */
    constructor(vararg cartProducts: CartProduct) {
        setCartProductList(ArrayList(listOf(*cartProducts)))
    }

    constructor(currency: Currency?, cartProductList: Iterable<CartProduct>?, transactionId: String?) {
        setCartProductList(cartProductList)
        setCurrency(currency)
        setTransactionId(transactionId)
    }

    /**
     * The products are copied again through setCartProductList, so the two events never share
     * CartProduct instances or a list; currency and transaction id refer to the same objects.
     */
    constructor(existingEvent: PurchaseCompleteEvent) : super(existingEvent) {
        this.setCartProductList(existingEvent.cartProductList)
        setCurrency(existingEvent.currency.get())
        setTransactionId(existingEvent.transactionId.get())
    }

    constructor(cartProductList: Iterable<CartProduct>?) {
        setCartProductList(cartProductList)
    }

    /**
     * Each element is rebuilt from its fields, so the stored list holds new CartProduct instances,
     * not the caller's.
     */
    private fun makeCartProducts(cartProductList: Iterable<CartProduct>): CopyOnWriteArrayList<CartProduct> {
        val list = CopyOnWriteArrayList<CartProduct>()
        for (product in cartProductList) {
            list.add(
                CartProduct(
                    product.productId, product.price, product.quantity, product.segment,
                    product.vertical, product.brickname, product.skuName
                )
            )
        }
        return list
    }

    /**
     * Unlike setCartProductList, this stores the given instance itself, without copying it.
     */
    fun addCartProduct(cartProduct: CartProduct?) {
        if (cartProduct == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument cartProduct must not be null")
            }
            return
        }
        cartProductList.add(cartProduct)
    }

    fun getCartProductList(): CopyOnWriteArrayList<CartProduct> {
        return cartProductList
    }

    fun getCurrency(): Currency? {
        return currency.get()
    }

    fun getTransactionId(): String? {
        return transactionId.get()
    }

    fun setCartProductList(cartProductList: Iterable<CartProduct>?) {
        if (cartProductList == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument cartProductList must not be null")
            }
            return
        }
        // An empty iterable gives an empty list.
        this.cartProductList = makeCartProducts(cartProductList)
    }

    fun setCurrency(currency: Currency?) {
        if (currency == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument currency must not be null")
            }
            return
        }
        this.currency.set(currency)
    }

    fun setTransactionId(transactionId: String?) {
        if (transactionId == null) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Argument transactionId must not be null")
            }
            return
        }
        this.transactionId.set(transactionId)
    }
}
