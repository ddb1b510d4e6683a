/*
 * Keeps a shared flow's upstream alive for 1000 ms after its last collector leaves.
 */
package kr.co.draralia.webappalba.m.di

import kotlinx.coroutines.flow.SharingStarted

val whileViewSubscribed: SharingStarted = SharingStarted.WhileSubscribed(1000)
