/*
 * Describes a purchase return as a BaseEvent carrying a list of cart products, an optional
 * currency and an optional transaction id. Every constructor goes through the public setters, so
 * null handling is the same everywhere: a null argument is logged under tag "merc" unless the
 * JioAds log level is NONE, and the field keeps its previous value. Lists passed to the
 * constructors or to setCartProductList are copied product by product through makeCartProducts,
 * while addCartProduct appends the given instance unchanged. The currency and transaction id stay
 * null until they are set with a non-null value.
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
class PurchaseReturnEvent : BaseEvent {
    /**
     * setCartProductList replaces this whole list, so a caller still holding a list from
     * getCartProductList keeps the old list after a later set.
     */
    private var cartProductList: CopyOnWriteArrayList<CartProduct> = CopyOnWriteArrayList()
    private val currency = AtomicReference<Currency>()
    private val transactionId = AtomicReference<String>()

    constructor(vararg product: CartProduct) {
        // Wrapping the varargs sends them through the same copying setter; for example, two
        // products give a new list of two fresh copies, and no products give an empty list.
        val mUnmatchProducts = ArrayList(Arrays.asList(*product))
        setCartProductList(mUnmatchProducts)
    }

    constructor(cartProductList: Iterable<CartProduct>?) {
        setCartProductList(cartProductList)
    }

    constructor(currency: Currency?, cartProductList: Iterable<CartProduct>?, transactionId: String?) {
        setCartProductList(cartProductList)
        setCurrency(currency)
        setTransactionId(transactionId)
    }

    /**
     * Passes the source to BaseEvent's copy constructor first and then copies its products; if the
     * source has a null currency or transaction id, this logs it and leaves the field unset.
     */
    constructor(purchaseReturnEvent: PurchaseReturnEvent) : super(purchaseReturnEvent) {
        setCartProductList(purchaseReturnEvent.cartProductList)
        setCurrency(purchaseReturnEvent.currency.get())
        setTransactionId(purchaseReturnEvent.transactionId.get())
    }

    // Copies every product so the event keeps its own instances.
    private fun makeCartProducts(cartProductList: Iterable<CartProduct>): CopyOnWriteArrayList<CartProduct> {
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

    /**
     * Appends the instance itself without copying, so later changes to that object show in the
     * event; duplicates are kept.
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

    /**
     * Returns the live list, not a copy, so edits made by the caller change the event.
     */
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
                Log.e("merc", "Argument listName must not be null")
            }
            return
        }
        this.transactionId.set(transactionId)
    }
}
