/*
 * Turns a push payload map into a Bundle for FBMessageHandler.showNotification and copies every
 * entry unchanged except "uri". In the link, the action parameter is passed to
 * AppUtils.removeQueryParams and reaction= is then renamed to action=, so "…?reaction=view" ends
 * as "…?action=view". The menunm and remenunm= pair gets the same treatment.
 */
package kr.co.draralia.webappalba.m.push

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase

@Keep
class PushCommonReceiver : PushReceiveListener {

    override fun setRecevierType(context: Context, remoteMessage: Map<String, String>, cls: Class<*>) {
        FBMessageHandler().apply {
            val bundle = Bundle()
            for (entry in remoteMessage) {
                val key = entry.key
                var value = entry.value

                if(key == "uri") {
                    // A wrapped deep link (webappalba://url?https://…) has its inner link rewritten.
                    val wrapper = if (value.startsWith("webappalba://url?")) "webappalba://url?" else ""
                    // The wrapper is taken off before the link is parsed and put back in front
                    // when the value is stored.
                    value = value.removePrefix(wrapper)
                    if(value.containsIgnoreCase("reaction=")) {
                        // replace renames every "reaction=" in the string, not just the first one.
                        value = AppUtils.removeQueryParams(Uri.parse(value), listOf("action")).replace("reaction=", "action=")
                    }
                    if(entry.value.containsIgnoreCase("remenunm=")) {
                        value = AppUtils.removeQueryParams(Uri.parse(value), listOf("menunm")).replace("remenunm=", "menunm=")
                    }
                    bundle.putString(key, wrapper + value)
                }
                else
                    bundle.putString(key, value)
            }

            showNotification(context, bundle, cls.simpleName)
        }
    }
}
