package com.galsavik.jiostreamminisdk.listing.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TemplateChildren
import app.sdk.util.PreferencesStore
import app.sdk.util.Result
import app.showcase.ui.FailureOrErrorCompose
import app.showcase.ui.Loading
import app.showcase.viewmodel.ShowcasePageViewModel
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import listing.ui.CategoryGridView
import listing.ui.ComposableSingletonsListingActivityKt
import listing.ui.showCreatorList
import listing.ui.showVideoList
import showcase.listing.ListingPageViewModel
import theme.JioStreamMiniSDKTheme
import theme.ThemeColorProvider
import theme.ThemeMode

/**
 * The "show more" page of a showcase row (MainFragment.openListing): the extras "token" and
 * "templateChildren" name the row; its categories, creators or videos are listed by the row's kind.
 * A video opens the player like the showcase does.
 */
class ListingActivity : ComponentActivity() {

    private val listingPageViewModel: ListingPageViewModel by viewModels()
    private val showcasePageViewModel: ShowcasePageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra("token") ?: PreferencesStore.getString(this, "JioStreamMiniSDKToken")
        val templateChildren = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("templateChildren", TemplateChildren::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("templateChildren") as? TemplateChildren
        }
        // Without a row there is nothing to list.
        if (templateChildren == null) {
            finish()
            return
        }
        listingPageViewModel.loadListingPageData(templateChildren, token)
        // The stored theme, as the showcase cards read it: anything but "LIGHT" is dark.
        val theme = if (PreferencesStore.getString(this, "SDKTheme") == "LIGHT") ThemeMode.LIGHT else ThemeMode.DARK

        setContent {
            JioStreamMiniSDKTheme(theme) {
                val pageState by listingPageViewModel.pageState.collectAsState()
                Column(modifier = Modifier.fillMaxSize().background(ThemeColorProvider.current.background)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = { finish() }, content = ComposableSingletonsListingActivityKt.iconContent)
                        Text(
                            text = templateChildren.getElementName(),
                            color = ThemeColorProvider.current.textColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    when (val state = pageState) {
                        Result.Loading -> Loading()
                        is Result.Failure -> FailureOrErrorCompose()
                        is Result.Success -> {
                            val row = state.data ?: return@JioStreamMiniSDKTheme
                            when {
                                row.categoryResponse != null -> CategoryGridView(row.categoryResponse)
                                row.creatorResponse != null -> showCreatorList(listingPageViewModel, row.creatorResponse, token)
                                row.claimsResponse != null -> showVideoList(row.claimsResponse, showcasePageViewModel) { claim, _ ->
                                    startActivity(
                                        Intent(this@ListingActivity, VideoPlayerActivity::class.java)
                                            .putExtra("data", Bundle().apply {
                                                putString("claimId", claim.claimId)
                                                putString("viewTypes", templateChildren.getElementView())
                                                putString("token", token)
                                                putString("elementName", templateChildren.getElementName())
                                            })
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
