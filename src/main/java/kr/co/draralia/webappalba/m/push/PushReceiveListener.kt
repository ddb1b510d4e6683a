/*
 * Callback contract for handling a received push message's data map.
 */
package kr.co.draralia.webappalba.m.push

import android.content.Context

interface PushReceiveListener{
	fun setRecevierType(context: Context, remoteMessage: Map<String, String>, modalCls: Class<*>)
}
