package kr.co.draralia.webappalba.m.manager.barcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import kr.co.draralia.webappalba.m.BaseActivity;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.manager.camera.CameraSourcePreview;

/**
 * The QR commute scanner. PersonAlbaManager starts it for a result and reads the first barcode the
 * camera finds from the "Barcode" extra, with the result code CommonStatusCodes.SUCCESS; closing
 * the screen returns RESULT_CANCELED. Written from that caller, beside BarcodeTrackerFactory and
 * CameraSourcePreview.
 */
public class BarcodeCaptureActivity extends BaseActivity implements BarcodeTracker.BarcodeUpdateListener {
    private static final String TAG = "BarcodeCapture";
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    private CameraSource cameraSource;
    private CameraSourcePreview preview;
    private boolean delivered = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.barcode_capture_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.BLACK);

        preview = findViewById(R.id.preview);
        findViewById(R.id.barcode_close).setOnClickListener(this::onCloseClick);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * A QR detector whose trackers report to this screen, and a back-facing camera feeding it.
     */
    private void createCameraSource() {
        BarcodeDetector detector = new BarcodeDetector.Builder(getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
        detector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(this)).build());
        if (!detector.isOperational()) {
            Log.w(TAG, "The barcode detector is not operational yet.");
        }
        cameraSource = new CameraSource.Builder(getApplicationContext(), detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();
    }

    private void startCameraSource() {
        if (cameraSource != null && preview != null) {
            try {
                preview.start(cameraSource);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start the camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            return;
        }
        // Without the camera there is nothing to scan: the screen closes and the caller gets no
        // barcode.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
            startCameraSource();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
    }

    /**
     * Called on the detector's thread; the first barcode is handed back on the main thread and
     * later ones are ignored.
     */
    @Override
    public void onBarcodeDetected(Barcode barcode) {
        runOnUiThread(() -> {
            if (delivered || isFinishing()) {
                return;
            }
            delivered = true;
            Intent data = new Intent();
            data.putExtra("Barcode", barcode);
            setResult(CommonStatusCodes.SUCCESS, data);
            finish();
        });
    }
}
