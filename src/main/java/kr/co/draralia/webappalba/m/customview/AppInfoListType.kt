/*
 * Gives Gson the full generic type for deserializing AppInfo lists.
 */
package kr.co.draralia.webappalba.m.customview

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class AppInfoListType : TypeToken<ArrayList<CommonWebView.WebJavaScriptInterface.AppInfo>>()
