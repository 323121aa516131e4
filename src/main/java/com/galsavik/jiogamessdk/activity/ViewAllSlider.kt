/*
 * Shows the full list for one slider. onCreate picks a dark or light theme and status bar color,
 * then sets the toolbar and the title from the "sliderId" and "sliderName" intent extras. It
 * places a SliderListFragment, initialized with that id, into the sliderList container. The left
 * toolbar icon opens search and the navigation icon finishes the activity. On recreation,
 * onSaveInstanceState stores the name and theme flag, and onRestoreInstanceState reads state back
 * and reloads a stored integer into utils.setStatusCode.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.galsavik.jiogamessdk.utils.PrefKeys as PrefKeyBuilder
import app.ui.SliderListFragment
import com.galsavik.jiogamessdk.databinding.ViewAllSliderBinding as ToolbarLayoutBinding
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.util.MiniAppManager.PrefType
import app.util.MiniAppManager.utils
import app.util.Navigator

class ViewAllSlider : AppCompatActivity() {
    private var actionBar: ActionBar? = null
    private var sliderId = 0
    private var sliderName = ""
    /**
     * The dark or light choice is read from utils.isFirstRun() when the activity object is
     * constructed, before onCreate runs.
     */
    private var isDarkTheme =utils.isFirstRun()
    private val tag = "ViewAllSlider"
    private val binding: ToolbarLayoutBinding by lazy { ToolbarLayoutBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set status bar color
        if (isDarkTheme) {
            window.statusBarColor =
                ContextCompat.getColor(
                    this,
                    ColorRes.statusBarDark
                )
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor =
                ContextCompat.getColor(
                    this,
                    ColorRes.statusBarLight
                )
            setTheme(AppStyles.lightTheme)
        }

        // Reading binding here runs the lazy inflate, so the layout is built with the theme chosen
        // above.
        setContentView(binding.root)
        
        // Set up toolbar
        val toolbar = binding.toolbarCategoryList
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { closeOnClick(it) }
        
        val wic = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        // Light status bar icons are requested only in light mode, so the icons contrast with the
        // bar color set above.
        wic.isAppearanceLightStatusBars = !isDarkTheme

        
        // A missing id falls back to 0 and a missing name to an empty string.
        sliderId = intent.getIntExtra("sliderId", 0)
        sliderName = intent.getStringExtra("sliderName") ?: ""
        // A name equal to the literal text "null" is treated like a missing name and leaves the
        // title empty.
        title = if (sliderName != "null") sliderName else ""
        utils.logMessage(Log.INFO, tag,"slider ID: $sliderId ")
        // Android's Log.INFO equals 4, so both messages log at the same level.
        utils.logMessage(4, tag,"slider name: $sliderName ")
        
        // Set up support action bar if available
        actionBar = supportActionBar
        // Both calls are skipped when no support action bar is present.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        
        // Use binding to set up left and right icons with custom click listeners
        binding.leftIcon.setOnClickListener { onSearchClick(it) }
        // Only the left icon stays interactive on this screen.
        binding.rightIcon.visibility = View.GONE // Hide right icon

        // Create and initialize Slider List
        val sliderListFragment = SliderListFragment()
        // The fragment receives this activity and the slider id before it is attached by the
        // transaction below.
        SliderListFragment.initialize(sliderListFragment, this, sliderId)

        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(IdRes.sliderList, sliderListFragment)
        // commitAllowingStateLoss lets the replace run even after state has been saved; the change
        // can then be lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    private fun onSearchClick(view: View) {
        // The "g_ct_srh_kw" string is handed to Navigator unchanged.
        Navigator.Instance.toSearch(
            this,
            "g_ct_srh_kw"
        )
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The preference key is built by PrefKeyBuilder.appendAndRead from the stored cookie
        // string, or from an empty string if none is stored. A missing integer becomes 0 before
        // the cast to Int.
        utils.setStatusCode(
            (utils.getDataFromSP(
                this,
                PrefKeyBuilder.appendAndRead(utils.getDataFromSP(this,utils.cookieKey,PrefType.STRING) ?: "", utils), PrefType.INTEGER
            ) ?: 0) as Int
        )
        // Absent keys give defaults: false for the theme flag, 0 for the id and an empty name.
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        sliderId = savedInstanceState.getInt("sliderID",0)
        sliderName = savedInstanceState.getString("sliderName")?:""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sliderName", sliderName)
        outState.putBoolean("isDarkTheme", isDarkTheme)
    }


}
