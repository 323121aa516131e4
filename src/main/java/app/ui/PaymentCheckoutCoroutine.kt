/*
 * Reacts to a checkout state value. When the result has no message, it builds order and display
 * JSON, URL-encodes both as query parameters of the web checkout page, opens that page and closes
 * the billing screen. When purchaseType is error, it shows a toast and resets the launched flag.
 */
package app.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.net.URLEncoder
import app.util.MiniAppManager
import app.util.Navigator

internal suspend fun paymentCheckoutCoroutine(checkoutState: State<*>, mContext: BillingInfo, isLaunched: MutableState<Boolean?>) {

	// A null state value means there is no result yet, so the function returns without doing
	// anything.
	val checkoutResult = checkoutState.value ?: return

	// The cast throws ClassCastException for any other value type. The two checks below are
	// independent, so a result with no message and purchaseType error runs both branches.
	if ((checkoutResult as CheckoutResult).message == null) {

		val paramData = JSONObject().apply {
			put("orderId", checkoutResult.id)
			put("txnToken", checkoutResult.tnxtoken)
			put("appPackageName", "com.example.arcade")
			put("skuId", checkoutResult.skuCode)

			val utils = MiniAppManager.utils
			val sessionKey = utils.lastSessionKey
			put("userId", sessionKey)

			put("callBackUrl", "https://play.arcade.example")
		}


		val displayData = JSONObject().apply {
			put("skuAmount", mContext.skuAmount)
			put("trialDays", checkoutResult.freetraildays)
			put("skuValidity", checkoutResult.validity)
		}

		val utils = MiniAppManager.utils
		val encodedData = URLEncoder.encode(paramData.toString(), "UTF-8")
		val encodedDisplayData = URLEncoder.encode(displayData.toString(), "UTF-8")
		val baseUrl =  utils.getBaseUrl(mContext) + "websdk/index.html"
		val subscriptionUrl =
			"$baseUrl?userData=$encodedData&displayData=$encodedDisplayData"

		Navigator.openUrl(mContext, subscriptionUrl, "", true, 2)
		// delay suspends the coroutine, so finish runs only after 1500 ms. If the coroutine is
		// cancelled during the wait, finish is skipped.
		delay(1500L)
		mContext.finish()
	}

	if (checkoutResult.purchaseType == "error") {
		Toast.makeText(mContext, "Failed checkout. Try again", Toast.LENGTH_SHORT).show()
		isLaunched.value = false
	}

}
