/*
 * Supplies CreationExtras for ViewModel creation, using the caller's producer when one is given
 * and the activity's default extras when the producer is null.
 */
package kr.co.draralia.webappalba.m.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ApplyChatCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
