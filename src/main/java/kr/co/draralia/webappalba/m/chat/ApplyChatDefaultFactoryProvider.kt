/*
 * A function object that returns the activity's default ViewModelProvider.Factory, reading it on
 * each call instead of capturing it once.
 */
package kr.co.draralia.webappalba.m.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ApplyChatDefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
