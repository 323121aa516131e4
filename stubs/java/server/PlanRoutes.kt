// Stand-in for the games gateway's plan and payment routes (they can't be had): the plans list, checkout orders, the
// web checkout page, the user's plan status, cancel and invoice. The plans come from stubs/data/plans/plans.json; the
// orders, which of them are paid and cancelled, and the invoices asked for are kept in memory for the server's life.
// The checkout page asks the payment SDK's stand-in (in.dortarix.services.HyperServices) to process the order: it
// answers "pending" (unpaid) unless a test's own call sets it to "charged", and only a charged order makes its plan
// active. The page then sends the browser to the checkout's return address with the outcome, as the real page does.
// While a plan is active, a game's details say the user is subscribed ([games] answers the rest of the page).
// A checkout needs the account's billing address (kept per account; stubs/data/plans/billing.json holds those known
// before the run): for an account without one the gateway answers ADDRESS_MISSING, and the billing form's routes
// take it: the e-mail check, the e-mail OTP (the code the mail would carry is kept in [otps]) and the address.
package server

import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val PLAN_DETAILS = Regex("/api/v2/games/gameMaster/(\\d+)/details/")

class PlanRoutes(private val games: GamesRoutes, private val data: File = File(StandInServer.data, "plans")) : Routes {

    /** One checkout order: the plan it buys, whether the payment service charged it, and whether it was cancelled. */
    class Order(val id: String, val plan: JSONObject, var paid: Boolean = false, var cancelled: Boolean = false)

    val orders = mutableListOf<Order>()

    /** Order ids the app asked an invoice for, in order. */
    val invoices = mutableListOf<String>()

    /** Account token -> its billing address (name, address, pincode, city, state, email); update/user_address/ sets it. */
    val addresses: MutableMap<String, JSONObject> = JSONObject(File(data, "billing.json").readText()).getJSONObject("addresses")
        .let { known -> known.keys().asSequence().associateWith { known.getJSONObject(it) }.toMutableMap() }

    /** E-mail -> the one-time code last sent to it. */
    val otps = mutableMapOf<String, String>()

    /** The paid, not cancelled order, if any. */
    val active: Order? get() = orders.lastOrNull { it.paid && !it.cancelled }

    private fun groups(): JSONArray = JSONArray(File(data, "plans.json").readText())

    private fun plan(id: Int): JSONObject? = groups().let { g ->
        (0 until g.length()).flatMap { i -> g.getJSONObject(i).getJSONArray("plan").let { p -> (0 until p.length()).map { p.getJSONObject(it) } } }
    }.firstOrNull { it.getInt("id") == id }

    override fun handle(call: RouteCall): MockResponse? = synchronized(this) {
        when {
            call.host == "cloudplay.orbitplay.example" && call.path == "/websdk/index.html" -> checkoutPage(call)
            !call.host.endsWith("gateway.orbitplay.example") -> null
            call.path == "/api/v1/subscription/viewall/" -> StandInServer.json(viewAll().toString())
            call.path == "/api/v1/payments/checkoutOrder/" -> games.user(call)?.let { user ->
                if (user in addresses) checkout(JSONObject(call.body)) else StandInServer.json("""{"message":"ADDRESS_MISSING"}""")
            } ?: StandInServer.json("""{"detail":"no session"}""", 401)
            call.path == "/api/v1/accounts/field/validate/" && JSONObject(call.body).has("email") -> emailCheck(call)
            call.path == "/api/v1/emailOtp" -> JSONObject(call.body).optString("email").takeIf(::isEmail)
                ?.let { otps[it] = (100000..999999).random().toString(); StandInServer.json("""{"status":"success"}""") }
                ?: StandInServer.json("""{"message":"invalid email"}""", 400)
            call.path == "/api/v1/validateEmailOtp" -> JSONObject(call.body).let { body ->
                if (otps[body.optString("email")] == body.optString("otp")) StandInServer.json("""{"status":"success"}""")
                else StandInServer.json("""{"message":"wrong OTP"}""", 400)
            }
            call.path == "/update/user_address/" -> saveAddress(call)
            call.path == "/api/v1/subscription/status/" -> StandInServer.json(JSONArray(orders.filter { it.paid }.map(::status)).toString())
            call.path == "/api/v1/subscription/cancelsubscription/" -> paidOrder(call)?.let { it.cancelled = true; StandInServer.json("""{"status":"success"}""") }
                ?: StandInServer.json("""{"detail":"no such order"}""", 404)
            call.path == "/api/v1/payments/invoice/" -> paidOrder(call)?.let { invoices.add(it.id); StandInServer.json("[]") }
                ?: StandInServer.json("""{"detail":"no such order"}""", 404)
            PLAN_DETAILS.matches(call.path) && active != null -> subscribedDetails(call)
            else -> null
        }
    }

    private fun isEmail(text: String) = text.matches(Regex("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}"))

    /** 200 for a well-formed e-mail that no other account's billing address holds, else 400. */
    private fun emailCheck(call: RouteCall): MockResponse {
        val email = JSONObject(call.body).getString("email")
        val user = games.user(call)
        val taken = addresses.any { (token, address) -> token != user && address.optString("email").equals(email, ignoreCase = true) }
        return if (isEmail(email) && !taken) StandInServer.json("""{"status":"success"}""") else StandInServer.json("""{"message":"email not available"}""", 400)
    }

    /** Keeps the signed-in account's billing address when every field is filled and the pincode has six digits. */
    private fun saveAddress(call: RouteCall): MockResponse {
        val user = games.user(call) ?: return StandInServer.json("""{"detail":"no session"}""", 401)
        val address = JSONObject(call.body)
        val complete = listOf("name", "address", "city").all { address.optString(it).isNotBlank() } &&
            address.optString("pincode").matches(Regex("\\d{6}"))
        if (!complete) return StandInServer.json("""{"message":"incomplete address"}""", 400)
        addresses[user] = address
        return StandInServer.json("""{"status":"success"}""")
    }

    private fun paidOrder(call: RouteCall): Order? {
        val id = JSONObject(call.body).optString("order_id")
        return orders.firstOrNull { it.id == id && it.paid }
    }

    /** The plan groups, the active plan's action reading "Active". */
    private fun viewAll(): JSONArray = groups().also { g ->
        for (i in 0 until g.length()) g.getJSONObject(i).getJSONArray("plan").let { p ->
            for (j in 0 until p.length()) p.getJSONObject(j).let { if (it.getInt("id") == active?.plan?.getInt("id")) it.put("plan_action", "Active") }
        }
    }

    /** A new order for the plan_id asked for; without one (the details page's play) the active plan's order. */
    private fun checkout(body: JSONObject): MockResponse {
        val order = if (body.has("plan_id")) plan(body.getInt("plan_id"))?.let { Order("order-${orders.size + 1}", it).also(orders::add) }
        else active
        order ?: return StandInServer.json("""{"message":"PLAN_NOT_FOUND","code":"failed"}""", 400)
        val plan = order.plan
        return StandInServer.json(JSONObject().put("id", order.id).put("tnxtoken", "txn-${order.id}").put("sku_code", plan.getString("sku_id"))
            .put("freetraildays", plan.getInt("freetraildays")).put("is_freetrail", plan.getBoolean("is_freetrail"))
            .put("validity", plan.getInt("validity")).put("plan_action", plan.getString("plan_action")).toString())
    }

    /** The checkout page: the payment service processes the order, and the page returns to the app with the outcome. */
    private fun checkoutPage(call: RouteCall): MockResponse {
        val orderId = JSONObject(call.query["userData"] ?: "{}").optString("orderId")
        val order = orders.firstOrNull { it.id == orderId }
        var status = "failed"
        val payment = HyperServices(null, "nuego")
        val results = object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(data: JSONObject, handler: DortarixResponseHandler) {
                if (data.optString("event") == "process_result") status = data.getJSONObject("payload").getString("status")
            }
        }
        payment.initiate(JSONObject().put("requestId", orderId), results)
        payment.process(null, JSONObject().put("requestId", orderId).put("payload", JSONObject().put("orderId", orderId)))
        if (order != null && status == "charged") order.paid = true
        val outcome = when {
            order == null -> "FAILED"
            status == "charged" -> "SUCCESS"
            status == "pending" -> "PENDING"
            else -> "FAILED"
        }
        val data = JSONObject().put("status", outcome).put("message", "payment $status").toString()
        return MockResponse().setResponseCode(302)
            .setHeader("Location", "https://play.playportal.example/?data=" + URLEncoder.encode(data, "UTF-8"))
    }

    /** The user's plan as the status route lists it. */
    private fun status(order: Order): JSONObject {
        val plan = order.plan
        val expiry = LocalDateTime.now().plusDays(plan.getLong("validity")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        return JSONObject().put("order_id", order.id)
            .put("plan", JSONObject().put("level_name", plan.getString("level_name")).put("subtitle", plan.getString("subtitle"))
                .put("frequency", plan.getString("frequency")))
            .put("total_amount", if (plan.getBoolean("offer_flag")) plan.getDouble("offer_price") else plan.getDouble("price"))
            .put("is_freetrail", plan.getBoolean("is_freetrail")).put("freetraildays", plan.getInt("freetraildays"))
            .put("freetrailmode", plan.getString("freetrailmode")).put("expiry_date", expiry)
            .put("status", !order.cancelled).put("subscstatus", "ACTIVE").put("unsubscribStatus", order.cancelled)
            .put("invoice_status", 0).put("source_type", 0)
    }

    /** The details page with user_subscription saying subscribed: play posts to the plan, then the game opens. */
    private fun subscribedDetails(call: RouteCall): MockResponse? {
        val page = games.handle(call) ?: return null
        val body = page.getBody()?.readUtf8() ?: return page
        val details = JSONObject(body).put("user_subscription", JSONObject().put("isSubscribed", true).put("isRestricted", false)
            .put("method", "POST").put("action", "PLAY").put("groupId", "1"))
        return StandInServer.json(details.toString())
    }
}
