package kr.co.draralia.webappalba.m.di

import kotlinx.coroutines.flow.SharingStarted

/**
 * The upstream stays active 1000 ms without collectors, so a quick resubscribe doesn't restart it.
 */
private val whileViewSubscribed = SharingStarted.WhileSubscribed(1000)

fun getWhileViewSubscribed(): SharingStarted {
    return whileViewSubscribed
}
