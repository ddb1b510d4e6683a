/*
 * Gson TypeToken that keeps the generic element type of the list.
 */
package kr.co.draralia.webappalba.m.webkit

import com.google.gson.reflect.TypeToken

internal class InstalledAppListType : TypeToken<ArrayList<CommonWebView.WebJavaScriptInterface.InstalledAppInfo>>()
