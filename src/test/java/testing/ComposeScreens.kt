package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper in 20 ms steps of its clock (screens with endless animations never let a plain idle end) until
 * [done] holds, for up to 15 s.
 */
fun idleFrames(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10)
    }
    assertTrue("timed out waiting for $what", done())
}

fun View.composeRoots(): List<ViewRootForTest> = when {
    this is ViewRootForTest -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

/**
 * The Compose nodes the screen shows now (merged as a user sees them), after a measure and layout pass: Robolectric
 * draws nothing, and lazy lists compose their items while they are measured.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun View.nodes(): List<SemanticsNode> = composeRoots()
    .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/** What a node shows: its texts, trimmed, and its content descriptions (an image's name). */
fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() } +
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

fun Activity.nodes(): List<SemanticsNode> = window.decorView.nodes()

/** Every text the screen (or the window of [root]) shows now. */
fun View.texts(): List<String> = nodes().flatMap { it.texts() }
fun Activity.texts(): List<String> = window.decorView.texts()

/** Clicks the [index]th clickable node that shows [text]. */
fun View.click(text: String, index: Int = 0) {
    val node = nodes().filter { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }[index]
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
fun Activity.click(text: String, index: Int = 0) = window.decorView.click(text, index)
