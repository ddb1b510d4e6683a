package kr.co.draralia.webappalba.m.drawers

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** Reads what a Compose screen shows, and taps it, through the semantics of its window's views. */
object ComposeScreen {
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(window: View): List<SemanticsNode> =
        roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Every text shown in the window, in the order of its nodes. */
    fun texts(window: View): List<String> =
        nodes(window).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the clickable node that shows [text]. */
    fun click(window: View, text: String) {
        val node = nodes(window).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the largest clickable node that shows no text (an image such as a logo). */
    fun clickLargestImage(window: View) {
        val node = nodes(window)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .maxBy { it.size.width * it.size.height }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
