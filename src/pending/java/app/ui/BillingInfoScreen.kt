package app.ui

import androidx.compose.foundation.layout.t_2
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import n0.v0_2
import app.util.MiniAppManager
import o1.b_2
import android.content.Context

class BillingInfoScreen(
    private val billingInfo: BillingInfo,
    private val viewModel: PageViewModel
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val cursor = p1 as f1.m_2
        val changed = (p2 as Number).toInt()

        // Masking with 11 keeps bits 0, 1 and 3. When they equal 2 and cursor.k() is true, the
        // whole body is skipped via cursor.M().
        if ((changed and 11) == 2 && cursor.k()) {
            cursor.M()
            return
        }

        // The trace start here is paired with the f1.p_2.T() call at the end, under the same
        // check.
        if (f1.p_2.I()) {
            f1.p_2.U(
                279028698,
                changed,
                -1,
                "com.galsavik.jiogamessdk.activity.cloud.BillingInfo.onCreate.<anonymous> (BillingInfo.kt:143)"
            )
        }

        val activityWindow = billingInfo.getWindow()
        // The status bar uses the same isFirstRun colour choice as the column background below.
        // Change both together.
        activityWindow.setStatusBarColor(
            y1.j0_2.k(
                if (MiniAppManager.utils.isFirstRun()) {
                    y1.j0_2.d(4279505940L)
                } else {
                    y1.j0_2.d(4294309365L)
                }
            )
        )
        androidx.core.view.c3_2.b(activityWindow, false)

        val scaffoldState = v0_2.c(0, cursor, 0, 1)

        val context = cursor.D(androidx.compose.ui.platform.r0_2.g()) as Context

        // Both flags are created false only when the cursor holds no stored value yet. Later
        // passes reuse what cursor.s stored. The group opened here is closed by the S right after.
        cursor.A(621962793)
        var progressVisible = cursor.B()
        if (progressVisible == f1.m_2.a.a()) {
            progressVisible = f1.m3_2.j(false, null, 2, null)
            cursor.s(progressVisible)
        }
        val loadingState = progressVisible as f1.q1_2<Boolean>

        var otpSentState = RememberHelper.rememberedInGroup(cursor, 621962862)
        if (otpSentState == f1.m_2.a.a()) {
            otpSentState = f1.m3_2.j(false, null, 2, null)
            cursor.s(otpSentState)
        }
        val otpSent = otpSentState as f1.q1_2<Boolean>
        cursor.S()

        val refreshData = b_2.a(viewModel.refreshData, cursor, 8)
        val retryData = b_2.a(viewModel.retryData, cursor, 8)
        val navData = b_2.a(viewModel.navigationData, cursor, 8)
        val eventData = b_2.a(viewModel.eventData, cursor, 8)
        val emptyData = b_2.a(viewModel.emptyData, cursor, 8)

        // All four handlers share loadingState. Only SendOtpAction is also handed otpSent, the
        // flag that picks the layout below.
        f1.m0_2.e(retryData.getValue_2(), SendOtpAction(retryData, loadingState, billingInfo, otpSent, context, null), cursor, 64)
        f1.m0_2.e(navData.getValue_2(), OtpValidationCoroutine(navData, billingInfo, viewModel, loadingState, null), cursor, 64)
        f1.m0_2.e(eventData.getValue_2(), AddressSaveCoroutine(eventData, billingInfo, viewModel, loadingState, null), cursor, 64)
        f1.m0_2.e(emptyData.getValue_2(), PaymentCheckoutCoroutine(emptyData, billingInfo, loadingState, null), cursor, 64)

        val baseModifier = androidx.compose.ui.e_2.a_5
        val columnModifier = androidx.compose.foundation.layout.f1_2.f(baseModifier, 0.0F, 1, null)
        val themedModifier = v0_2.f(
            androidx.compose.foundation.c_2.b(
                columnModifier,
                if (MiniAppManager.utils.isFirstRun()) {
                    y1.j0_2.d(4279505940L)
                } else {
                    y1.j0_2.d(4294309365L)
                },
                null,
                2,
                null
            ),
            scaffoldState,
            false,
            null,
            false,
            14,
            null
        )

        val arrangement = androidx.compose.foundation.layout.d_2.a.o(e3.i_2.j(4))
        cursor.A(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.q_2.a(
            arrangement,
            s1.c_2.a.k(),
            cursor,
            6
        )

        cursor.A(-1323940314)
        val compositionId = f1.j_2.a(cursor, 0)
        val currentComposable = cursor.q()
        val nodeFactory = m2.g_2.j0.a()
        val materializer = k2.x_2.b(themedModifier)
        val applier = cursor.l()
        if (applier !is f1.f_2) {
            f1.j_2.c()
        }
        cursor.H()

        if (cursor.g()) {
            cursor.L(nodeFactory)
        } else {
            cursor.r()
        }

        val postApply = f1.b4_2.a(cursor)
        val setCompositeKeyHash = RequestBinder.bindRequest(m2.g_2.j0, postApply, columnMeasurePolicy, postApply, currentComposable)

        // Section binding runs again only when postApply.g() is true or the stored id differs from
        // compositionId.
        if (postApply.g() || postApply.B() != compositionId) {
            ViewStateBinder.bindSection(compositionId, postApply, compositionId, setCompositeKeyHash)
        }

        PageBinder.bindPage(0, materializer, f1.w2_2.a(f1.w2_2.b(cursor)), cursor, 2058660585)

        val columnScope = t_2.a
        androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.f1_2.i(baseModifier, e3.i_2.j(35)),
            cursor,
            6
        )

        billingInfo.renderActionBar("Billing Info", cursor, 70)

        // Each branch opens its own keyed group with A and closes it with S, so the two layouts
        // never share a group.
        if (otpSent.getValue_2() as Boolean) {
            cursor.A(-1733447809)
            billingInfo.otpLayout(loadingState, viewModel, cursor, 582)
            cursor.S()
        } else {
            cursor.A(-1733447647)
            billingInfo.userAddressDetails(
                loadingState,
                refreshData,
                VerifyFieldsAction(viewModel),
                BillingEmailCallback(billingInfo, viewModel),
                cursor,
                32774
            )
            cursor.S()
        }

        // These closing calls balance the groups opened before the column and the node begun by
        // cursor.H(). Adding or dropping one unbalances the cursor.
        cursor.S()
        cursor.u()
        cursor.S()
        cursor.S()

        if (f1.p_2.I()) {
            f1.p_2.T()
        }
    }
}
