/*
 * Hosts the games home screen. It themes the window before inflating, wires the header's back and
 * search buttons, and recolours the header and status bar from the mini-app theme colour. It adds
 * a JioGamesHomeFragment only on first creation. When the activity is really finishing, onDestroy
 * reports app exit to JioGamesSdkManager.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.games.home.JioGamesHomeFragment
import com.galsavik.jiogamessdk.utils.BackPressCallback as HomeBackCallback
import app.ui.HomeBindingFactory
import app.ui.ThemeColors
import com.galsavik.jiogamessdk.colors.ColorConverter
import app.util.GamesSdk
import app.util.JioGamesSdkManager
import app.util.MiniAppManager
import app.util.Navigator

class JioGamesHome : AppCompatActivity() {

    val tag: String = "JioGamesHome"
    private val isDarkTheme = MiniAppManager.utils.isFirstRun()
    private val binding by lazy(HomeBindingFactory(this))
    /**
     * A single fragment instance is created with the activity; a recreated activity builds a new
     * instance but never adds it.
     */
    private val router = JioGamesHomeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.darkStatusBar)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.lightStatusBar)
            setTheme(AppStyles.lightTheme)
        }

        setContentView(binding.root)

        binding.layoutHeader.visibility = View.VISIBLE

        binding.buttonBack.setOnClickListener { v ->
            onBackClick(this, v)
        }

        // This replaces the status bar colour chosen in the theme branch above.
        binding.layoutHeader.setBackgroundColor(ColorConverter.toArgb(ThemeColors.getMiniappThemeColor()))
        window.statusBarColor = ColorConverter.toArgb(ThemeColors.getMiniappThemeColor())

        binding.layoutHeader.visibility = View.VISIBLE
        onBackPressedDispatcher.addCallback(this, HomeBackCallback(this))

        binding.buttonSearch.setOnClickListener { v ->
            onSearchClick(this, v)
        }

        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            loadGameFragment()
        }
    }

    /**
     * Runs on every destroy, but the SDK is told of app exit only when the activity is finishing,
     * not on recreation after a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            // getInstance(this) is called before getSdkService(this), whose result is cast to
            // JioGamesSdkManager to call onAppExit.
            JioGamesSdkManager.getInstance(this)
            (JioGamesSdkManager.getSdkService(this) as JioGamesSdkManager).onAppExit()
        }
    }

    /**
     * The replace is added to the back stack without a name. Any exception from the transaction is
     * logged under tag and swallowed, leaving the container without the fragment.
     */
    fun loadGameFragment() {
        try {
            val fragmentManager = supportFragmentManager.beginTransaction()
            fragmentManager.replace(IdRes.fragmentContainer, router)
            fragmentManager.addToBackStack(null)
            fragmentManager.commit()
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, tag, "exception loadGameFragment: ${e.message}")
        }
    }

    private fun onSearchClick(activity: JioGamesHome, v: View) {
        Navigator.helper.toSearch(activity, "g_hm_srh")
    }

    /**
     * Finishes directly, without going through the registered back callback.
     */
    private fun onBackClick(activity: JioGamesHome, v: View) {
        activity.finish()
    }
}
