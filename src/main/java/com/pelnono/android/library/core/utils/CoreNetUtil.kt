package com.pelnono.android.library.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.pelnono.android.library.core.Core

object CoreNetUtil {

  @JvmStatic
  fun isNetworkAvailable(): Boolean {
    return hasActiveNetwork(Core.context()) && hasInternetAccess(Core.context())
  }

  // The names the app's callers use for isNetworkAvailable.
  @JvmStatic
  fun isConnected(): Boolean = isNetworkAvailable()

  @JvmStatic
  fun isNetworkConnected(): Boolean = isNetworkAvailable()

  @JvmStatic
  fun isNetworkDisconnected(): Boolean = !isNetworkAvailable()

  /**
   * Check — Internet Access
   */
  private fun hasInternetAccess(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false

    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
      capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
  }

  /**
   * Check — Active Network
   */
  private fun hasActiveNetwork(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = cm.activeNetwork ?: return false
    return cm.getNetworkCapabilities(network) != null
  }

}
