/*
 * Opens a store listing by building a details URI for one of two recognized store schemes and
 * starting a VIEW activity.
 */
package com.pelnono.android.library.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketUtil
{
    fun openStoreListing(context: Context, packageName: String, uri: Uri?, store: String)
    {
        runCatching {
            if (packageName.isNotEmpty())
            {

                val target =
                    if (store == "market://") "market://details?id=$packageName" else if (store == "onestore://") "onestore://common/product/$packageName" else null
                if (target != null)
                {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
                    // A non-null uri replaces the built target as the intent data. An unrecognized
                    // store, an empty package name or a failed startActivity does nothing.
                    uri?.let(intent::setData)
                    context.startActivity(intent)
                }
            }

        }
    }
}
