/*
 * Connects a Flutter UI to two native SDKs through three method channels registered in
 * configureFlutterEngine: one opens the games SDK, one stores a JWT for it, and one starts Haptik
 * bot conversations. Each handler dispatches on the method name and answers unknown names with
 * notImplemented. The token is kept only in memory and reaches the games SDK when the SDK calls
 * refreshToken. The SDK object exists only after invokeJioGames has run.
 */
package com.jalnelin.nuego

import ai.haptik.android.wrapper.sdk.HaptikSDK
import ai.haptik.android.wrapper.sdk.model.InitData
import ai.haptik.android.wrapper.sdk.model.SignupData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import app.util.ExtraDataHook
import app.util.GamesSdk
import org.json.JSONObject
import plugin.EnginePlugin

class MainActivity : FlutterActivity(), ExtraDataHook {
    /**
     * This is lateinit and set only in startJioGames, so refreshToken called before the first
     * invokeJioGames throws UninitializedPropertyAccessException.
     */
    private lateinit var jioGamesSdk: GamesSdk
    private val jioGamesChannel = "jiogamesmini"
    private val jwtChannel = "jwtsetter"
    private val prefsName = "miniapp_nuego_sp"
    /**
     * Each gettingJwtTokenForJio call overwrites this, so refreshToken hands the SDK the most
     * recently sent token.
     */
    private var jwtToken: String = ""

    // Implement the required functions from ExtraDataHook
    override fun onGamesStarted() {}
    override fun onGamesReady() {}
    override fun onGamesEvent(obj: JsonObject) {}
    override fun onGamesPaused() {}
    override fun onGamesResumed() {}
    override fun onGamesStopped() {}
    override fun refreshToken() {
        jioGamesSdk.setToken(jwtToken, prefsName)
    }

    /**
     * This always returns Unit, whatever the array contains.
     */
    override suspend fun getExtraData(arrays: JsonArray): Unit {
        return Unit;
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {

        super.configureFlutterEngine(flutterEngine)

        // Every invokeJioGames call builds a fresh GamesSdk and replies with the fixed string from
        // startJioGames.
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            jioGamesChannel
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "invokeJioGames" -> {

                    // Call the JioGames SDK initialization
                    result.success(startJioGames())
                }

                else -> result.notImplemented()
            }
        }

        // Handle JWT token from arguments
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            jwtChannel
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "gettingJwtTokenForJio" -> {
                    // Get token from method arguments
                    val token = call.argument<String>("token")
                    // A missing token key yields null, so Dart gets an INVALID_ARGUMENT error and
                    // any earlier token stays in place.
                    if (token != null) {
                        // Store token in a property
                        saveJwtToken(token)
                        result.success("Token saved successfully " + token)
                    } else {
                        result.error("INVALID_ARGUMENT", "Token not provided", null)
                    }
                }

                else -> result.notImplemented()
            }
        }


        flutterEngine.plugins.add(EnginePlugin())

        val haptikData = InitData().apply {
            primaryColor = "#420420"
            composerPlaceholder = "Type message...."
            noHeader = true
            initializeLanguage = "en"
        }

        // Init runs before the Haptik channel below is registered, so the bot handlers only run
        // after it.
        HaptikSDK.init(applicationContext, haptikData)

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "Haptik_FlutterAPP"
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "botCustomLaunch" -> {

                    // The arguments must arrive as a map of strings because the cast is unchecked;
                    // absent keys become "NA" in launchCustomBot.
                    launchCustomBot(call.arguments as HashMap<String, String>)
                    result.success(null)

                }

                "botGuestLaunch" -> {
                    launchGuestBot()
                    result.success(null)
                }

                else -> result.notImplemented()
            }
        }
    }

    private fun startJioGames(): String {
        // Initialize the JioGames SDK and open its home screen,
        // then return a success message


        print("invoking jiogames sdk next")
        // Any earlier instance is replaced on every call, and refreshToken then uses the newest
        // one.
        jioGamesSdk = GamesSdk(this, this)
        jioGamesSdk.setEnvironment(GamesSdk.Environment.prod, true)
        // initiate, login and setToken all receive the same prefsName.
        jioGamesSdk.initiate(prefsName, "Drawer")
        jioGamesSdk.setDebugMode(true)

        jioGamesSdk.login(prefsName)
        jioGamesSdk.loadHome(this)


        val token = JSONObject().apply {
            put("aId", "YOUR_APP_ID")
            put("id", "26")
            put("cn", "JioGames")
        }

        // The string is sent whatever the SDK calls did; only a thrown exception keeps it from
        // reaching Dart.
        return "JioGames SDK function called successfully"
    }

    private fun saveJwtToken(token: String) {
        jwtToken = token
    }

    private fun launchCustomBot(params: HashMap<String, String>) {
        with(SignupData()) {
            // Each missing key falls back to "NA"; for example, params without "email" give email
            // = "NA".
            authCode = params["authCode"] ?: "NA"
            authId = params["authId"] ?: "NA"
            signupType = params["signupType"] ?: "NA"
            email = params["email"] ?: "NA"
            mobileNo = params["mobileNo"] ?: "NA"
            userName = params["userName"] ?: "NA"

            customData = JSONObject().apply {
                put("custom-data-one", "date-one")
                put("custom-data-two", "data-two")
            }

            // A user signed in earlier is signed out before this user's conversation is set up.
            HaptikSDK.logout(applicationContext)

            // setLaunchMessage is called only when launchMessage is present and non-empty;
            // otherwise it is skipped.
            if (params["launchMessage"] != null && params["launchMessage"] != "") {
                params["launchMessage"]?.let { HaptikSDK.setLaunchMessage(it, true, true) }
            }

            // Inside with(SignupData()), this is the SignupData, so loadConversation receives the
            // user fields filled in above.
            HaptikSDK.loadConversation(this)
        }
    }

    private fun launchGuestBot() {
        // This needs no user data and skips the logout that custom launches do first.
        HaptikSDK.loadGuestConversation()
    }
}
