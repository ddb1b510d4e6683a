package kr.co.draralia.webappalba.m.webkit

import kr.co.draralia.webappalba.m.utils.FileManager

/**
 * The image data is expected as a Base64 string and is passed to FileManager with the view's
 * context.
 */
inline fun saveImageFromWebView(view: CommonWebView, path: String, imageData: String) {
    FileManager.saveBase64Image(view.context, path, imageData)
}
