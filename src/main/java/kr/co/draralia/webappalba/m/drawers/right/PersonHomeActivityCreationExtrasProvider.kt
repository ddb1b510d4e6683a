/*
 * Supplies CreationExtras for building view models, using a caller-given producer when one is set.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class PersonHomeActivityCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
)
  : () -> CreationExtras {
  /** CreationExtras 를 전달한다. */
  override fun invoke(): CreationExtras {
    // A null producer falls back to the activity's default extras.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
