package kr.co.draralia.webappalba.m.manager.barcode;

import android.content.Context;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Tracks one barcode the detector found and hands it to the screen that created the factory, when
 * that screen listens for barcodes. Written from its caller, BarcodeTrackerFactory.
 */
class BarcodeTracker extends Tracker<Barcode> {

    /**
     * Implemented by the screen that shows the camera; called on the detector's thread.
     */
    interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

    private final BarcodeUpdateListener listener;

    BarcodeTracker(Context context) {
        this.listener = context instanceof BarcodeUpdateListener ? (BarcodeUpdateListener) context : null;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        if (listener != null) {
            listener.onBarcodeDetected(item);
        }
    }
}
