package kr.co.draralia.webappalba.m.webkit

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService

/**
 * Hilt entry point in the SingletonComponent. Code that Hilt does not inject uses it to get the
 * push, preference, sign-in and recent-job dependencies from the application graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface WebViewEntryPoint {
    fun getPushService(): PushService
    fun getPreferenceDelegate(): PreferenceDelegate
    fun getSignService(): SignService
    fun getRecentJobDelegate(): RecentJobDelegate
}
