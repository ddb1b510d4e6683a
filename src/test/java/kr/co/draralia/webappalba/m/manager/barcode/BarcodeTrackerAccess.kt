package kr.co.draralia.webappalba.m.manager.barcode

import android.content.Context
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/** The tracker the scanner's detector would create for a new code (the factory is package-private). */
object BarcodeTrackerAccess {
    fun trackerFor(context: Context): Tracker<Barcode> = BarcodeTrackerFactory(context).create(Barcode())
}
