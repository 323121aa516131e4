package app.ui

import androidx.compose.runtime.Composable
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

class BillingRenderer(
    private val billingInfo: BillingInfo,
    private val key: String
) {
    
    /**
     * The billing screen's action bar with the captured title.
     */
    @Composable
    operator fun invoke() {
        billingInfo.RenderActionBar(
            key
        )
    }
}
