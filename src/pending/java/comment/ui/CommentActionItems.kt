package comment.ui

import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.h2_2
import app.model.ClaimsResponseData
import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.w2_2
import n0.y_2
import x2.c0_2
import analytics.CommentAnalytics
import common.ActionIconKeys
import common.ComposeContentSetter
import common.ComposeNodeUpdater
import common.ComposeRecomposeChecker
import common.RowColumnMeasurePolicy
import theme.ThemeColorProvider
import theme.AppTypography

/**
 * Reply control: an icon and replyCount in one row. A tap anywhere on the row only records the
 * "w_vpcm_rpcmt" event; no reply callback is called from here.
 */
fun CommentReplyButton(replyCount: Int, claimsResponseData: ClaimsResponseData, parentComposer: m_2, changed: Int) {
    // The key 542367956 is passed here and again to the U call below; keep the two equal.
    val composer = parentComposer.j(542367956)
    if (f1.p_2.I()) f1.p_2.U(542367956, changed, -1, "com.example.streamminisdk.media3.ui.CommentReplyButton (CommentScreenActionItems.kt:23)")
    val verticalAlignment = s1.c_2.a.i()
    val modifier = androidx.compose.ui.e_2.a_5
    // This click modifier wraps the whole row, because it feeds composedModifier. In the like and
    // dislike sections only the icon is clickable.
    val innerModifier = androidx.compose.foundation.e_2.e(
        modifier,
        false,
        null,
        null,
        {
            // Track Reply button click
            CommentAnalytics.trackEvent(claimsResponseData = claimsResponseData, recordType = "w_vpcm_rpcmt")
        },
        7,
        null
    )
    composer.A(693286680)
    val rowMeasurePolicy = RowColumnMeasurePolicy.rowMeasurePolicy(androidx.compose.foundation.layout.d_2.a, verticalAlignment, composer, 48, -1323940314)
    val compositeKeyHash = f1.j_2.a(composer, 0)
    val localMap = composer.q()
    val composeUiNode = m2.g_2.j0
    val function0 = composeUiNode.a()
    val composedModifier = k2.x_2.b(innerModifier)
    if (composer.l() !is f1.f_2) {
        f1.j_2.c()
    }
    composer.H()
    if (composer.g()) {
        composer.L(function0)
    } else {
        composer.r()
    }
    val nodeComposer = b4_2.a(composer)
    b4_2.c(nodeComposer, rowMeasurePolicy, composeUiNode.e())
    b4_2.c(nodeComposer, localMap, composeUiNode.g())
    val setBlock = composeUiNode.b()
    // The set block runs only when nodeComposer.g() is true or the value nodeComposer.B() returns
    // differs from compositeKeyHash. An unchanged hash skips the call.
    if (nodeComposer.g() || nodeComposer.B() != compositeKeyHash) {
        ComposeNodeUpdater.update(compositeKeyHash, nodeComposer, compositeKeyHash, setBlock)
    }
    ComposeContentSetter.setContent(0, composedModifier, w2_2.a(w2_2.b(composer)), composer, 2058660585)
    val rowScope = e1_2.a
    
    y_2.a(
        p2.c_2.d(ActionIconKeys.replyIcon, composer, 0),
        "",
        null,
        null,
        null,
        0.0F,
        null,
        composer,
        56,
        124
    )
    // Plain toString with no grouping: 1500 shows as "1500", and a negative count keeps its minus
    // sign.
    val text = replyCount.toString()
    val fontSize = e3.y_2.f(12)
    // Line height 9 sits below font size 12. The like and dislike labels use the same pair, so
    // keep the three in step.
    val lineHeight = e3.y_2.f(9)
    val modifier2 = r0_2.m(modifier, e3.i_2.j(10), 0.0F, 0.0F, 0.0F, 14, null)
    val fontFamily = AppTypography.fontFamily()
    val fontWeight = c0_2.b.a()
    h2_2.b(
        text,
        modifier2,
        composer.D(ThemeColorProvider.localColors()).textColor(),
        fontSize,
        null,
        fontWeight,
        fontFamily,
        0L,
        null,
        null,
        lineHeight,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        1772592,
        6,
        129936
    )
    
    if (ComposeRecomposeChecker.endContent(composer)) f1.p_2.T()
    val endRestartGroup = composer.n()
    // The restart block calls this function again with the same arguments and bit 0 of changed
    // set. For example, changed = 6 becomes 7 before it reaches k2_2.a.
    if (endRestartGroup != null) endRestartGroup.a { composer: m_2, _: Int ->
        CommentReplyButton(replyCount, claimsResponseData, composer, k2_2.a(changed or 1))
    }
}

/**
 * Like control. The analytics event fires on every icon tap, before the icon check and whatever
 * that check decides.
 */
fun CommentLikeSection(claimsResponseData: ClaimsResponseData, likeCount: Int, likeButtonIcon: Int, likeCallback: (Boolean) -> Unit, parentComposer: m_2, changed: Int) {
    val composer = parentComposer.j(841207056)
    if (f1.p_2.I()) f1.p_2.U(841207056, changed, -1, "com.example.streamminisdk.media3.ui.CommentLikeSection (CommentScreenActionItems.kt:53)")
    val verticalAlignment = s1.c_2.a.i()
    val modifier = androidx.compose.ui.e_2.a_5
    composer.A(693286680)
    val rowMeasurePolicy = RowColumnMeasurePolicy.rowMeasurePolicy(androidx.compose.foundation.layout.d_2.a, verticalAlignment, composer, 48, -1323940314)
    val compositeKeyHash = f1.j_2.a(composer, 0)
    val localMap = composer.q()
    val composeUiNode = m2.g_2.j0
    val function0 = composeUiNode.a()
    val composedModifier = k2.x_2.b(modifier)
    if (composer.l() !is f1.f_2) {
        f1.j_2.c()
    }
    composer.H()
    if (composer.g()) {
        composer.L(function0)
    } else {
        composer.r()
    }
    val nodeComposer = b4_2.a(composer)
    b4_2.c(nodeComposer, rowMeasurePolicy, composeUiNode.e())
    b4_2.c(nodeComposer, localMap, composeUiNode.g())
    val setBlock = composeUiNode.b()
    if (nodeComposer.g() || nodeComposer.B() != compositeKeyHash) {
        ComposeNodeUpdater.update(compositeKeyHash, nodeComposer, compositeKeyHash, setBlock)
    }
    ComposeContentSetter.setContent(0, composedModifier, w2_2.a(w2_2.b(composer)), composer, 2058660585)
    val rowScope = e1_2.a
    val modifier2 = androidx.compose.foundation.e_2.e(
        f1_2.o(modifier, e3.i_2.j(15)),
        false,
        null,
        null,
        {
            // Track Like button click
            CommentAnalytics.trackEvent(claimsResponseData = claimsResponseData, recordType = "w_vpcm_lkcmt")
            // The liked icon passes false and the not-liked icon passes true. Any other icon value
            // matches no branch, so likeCallback is not called, but the event above is already
            // recorded.
            when (likeButtonIcon) {
                ActionIconKeys.likedIcon -> {
                    likeCallback(false)
                }
                ActionIconKeys.notLikedIcon -> {
                    likeCallback(true)
                }
            }
        },
        7,
        null
    )
    // (changed shr 6) and 14 keeps bits 7 to 9 of changed, counting from 0, and moves them down to
    // bits 1 to 3. For example, changed = 448 gives 448 shr 6 = 7, and 7 and 14 = 6.
    y_2.a(
        p2.c_2.d(likeButtonIcon, composer, (changed shr 6) and 14), "",
        modifier2, null, null, 0.0F, null, composer, 56, 120
    )
    val text = likeCount.toString()
    // The count starts at offset 8 here, while the reply and dislike counts use 10.
    val modifier3 = r0_2.m(modifier, e3.i_2.j(8), 0.0F, 0.0F, 0.0F, 14, null)
    val fontFamily = AppTypography.fontFamily()
    
    val fontWeight = c0_2.b.a()
    h2_2.b(
        text,
        modifier3,
        composer.D(ThemeColorProvider.localColors()).textColor(),
        e3.y_2.f(12), // Equivalent to 12.sp in Jetpack Compose
        null,
        fontWeight,
        fontFamily,
        0L,
        null,
        null,
        e3.y_2.f(9), // Equivalent to 9.sp in Jetpack Compose
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        1772592,
        6,
        129936
    )
    if (ComposeRecomposeChecker.endContent(composer)) f1.p_2.T()
    val endRestartGroup = composer.n()
    if (endRestartGroup != null) endRestartGroup.a { composer: m_2, _: Int ->
        CommentLikeSection(
            claimsResponseData, likeCount, likeButtonIcon, likeCallback, composer,
            k2_2.a(changed or 1)
        )
    }
}

/**
 * Mirrors the like section with the "w_vpcm_dkcmt" event. Only the icon is clickable, not the
 * count.
 */
fun CommentDislikeSection(claimsResponseData: ClaimsResponseData, dislikeCount: Int, dislikeButtonIcon: Int, dislikeCallback: (Boolean) -> Unit, parentComposer: m_2, changed: Int) {
    val composer = parentComposer.j(598751684)
    if (f1.p_2.I()) f1.p_2.U(598751684, changed, -1, "com.example.streamminisdk.media3.ui.CommentDislikeSection (CommentScreenActionItems.kt:99)")
    val verticalAlignment = s1.c_2.a.i()
    val modifier = androidx.compose.ui.e_2.a_5
    composer.A(693286680)
    val rowMeasurePolicy = RowColumnMeasurePolicy.rowMeasurePolicy(androidx.compose.foundation.layout.d_2.a, verticalAlignment, composer, 48, -1323940314)
    val compositeKeyHash = f1.j_2.a(composer, 0)
    val localMap = composer.q()
    val composeUiNode = m2.g_2.j0
    val function0 = composeUiNode.a()
    val composedModifier = k2.x_2.b(modifier)
    if (composer.l() !is f1.f_2) {
        f1.j_2.c()
    }
    composer.H()
    if (composer.g()) {
        composer.L(function0)
    } else {
        composer.r()
    }
    val nodeComposer = b4_2.a(composer)
    b4_2.c(nodeComposer, rowMeasurePolicy, composeUiNode.e())
    b4_2.c(nodeComposer, localMap, composeUiNode.g())
    val setBlock = composeUiNode.b()
    if (nodeComposer.g() || nodeComposer.B() != compositeKeyHash) {
        ComposeNodeUpdater.update(compositeKeyHash, nodeComposer, compositeKeyHash, setBlock)
    }
    ComposeContentSetter.setContent(0, composedModifier, w2_2.a(w2_2.b(composer)), composer, 2058660585)
    val rowScope = e1_2.a
    val modifier2 = androidx.compose.foundation.e_2.e(
        f1_2.o(modifier, e3.i_2.j(15)),
        false,
        null,
        null,
        {
            // Track Dislike button click
            CommentAnalytics.trackEvent(claimsResponseData = claimsResponseData, recordType = "w_vpcm_dkcmt")
            // The disliked icon passes false and the not-disliked icon passes true. Other icon
            // values call nothing after the event is tracked.
            when (dislikeButtonIcon) {
                ActionIconKeys.dislikedIcon -> {
                    dislikeCallback(false)
                }

                ActionIconKeys.notDislikedIcon -> {
                    dislikeCallback(true)
                }
            }
        },
        7,
        null
    )
    y_2.a(
        p2.c_2.d(dislikeButtonIcon, composer, (changed shr 6) and 14), "",
        modifier2, null, null, 0.0F, null, composer, 56, 120
    )
    val text = dislikeCount.toString()
    val modifier3 = r0_2.m(modifier, e3.i_2.j(10), 0.0F, 0.0F, 0.0F, 14, null)
    val fontFamily = AppTypography.fontFamily()
    val fontWeight = c0_2.b.a()
    
    h2_2.b(
        text,
        modifier3,
        composer.D(ThemeColorProvider.localColors()).textColor(),
        e3.y_2.f(12), // Equivalent to 12.sp in Jetpack Compose
        null,
        fontWeight,
        fontFamily,
        0L,
        null,
        null,
        e3.y_2.f(9), // Equivalent to 9.sp in Jetpack Compose
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        1772592,
        6,
        129936
    )
    if (ComposeRecomposeChecker.endContent(composer)) f1.p_2.T()
    val endRestartGroup = composer.n()
    if (endRestartGroup != null) endRestartGroup.a { composer: m_2, _: Int ->
        CommentDislikeSection(claimsResponseData, dislikeCount, dislikeButtonIcon, dislikeCallback, composer, k2_2.a(changed or 1))
    }
}
