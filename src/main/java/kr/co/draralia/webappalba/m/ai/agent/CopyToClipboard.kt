/*
 * Copies a string to the Compose clipboard as a plain-text clip, suspending while the entry is
 * set.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry

suspend fun copyToClipboard(content: String, clipboard: Clipboard) {
    // The same content serves as both the clip's label and its text.
    val clipData = ClipData.newPlainText(content, content)
    val clipEntry = clipData.toClipEntry()
    clipboard.setClipEntry(clipEntry)
}
