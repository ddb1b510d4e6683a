package kr.co.draralia.webappalba.m.webkit

import kr.co.draralia.webappalba.m.utils.FileManager

/**
 * The image comes as a Base64 data: URL with its mime type, and both are passed to FileManager
 * with the view's context.
 */
inline fun saveImageFromWebView(view: CommonWebView, dataUrl: String, mimeType: String) {
    FileManager.saveBase64Image(view.context, dataUrl, mimeType)
}
