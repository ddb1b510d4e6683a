/*
 * Turns the system's default-network callbacks into a Flow of booleans that says whether the
 * device is online. Each collector registers its own callback. The flow first sends whether the
 * active network has internet capability, then sends true on onAvailable and false on onLost or
 * onUnavailable. distinctUntilChanged drops repeats, so an initial true followed by an onAvailable
 * true reaches the collector as a single true.
 */
package kr.co.draralia.webappalba.m.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 기본 네트워크의 연결 상태를 ConnectivityManager 콜백으로 관찰한다.
 */
class NetworkConnectivityObserver(context: Context) : ConnectivityObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }
        // 현재 상태를 먼저 알린다
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A missing active network or missing capabilities gives false, so the first value is sent
        // before any callback fires.
        trySend(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)

        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose suspends until collection stops and then unregisters, so each callback lives
        // only as long as its collector.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
