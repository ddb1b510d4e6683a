/*
 * Places a camera preview SurfaceView inside a view group, scales it to cover the group, and
 * starts a CameraSource only once a start has been requested and the surface exists. start()
 * records the request. The surface callback and onLayout each retry through startCameraIfReady, so
 * whichever of these conditions is met last triggers the actual start. stop() halts the camera but
 * keeps the reference, while release() frees the source and clears the field.
 */
package kr.co.draralia.webappalba.m.manager.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/* Hosts the SurfaceView that shows the camera preview and starts the camera once the surface is available. */
public class CameraSourcePreview extends ViewGroup {
    private static final String LOG_TAG = "CameraSourcePreview";

    private Context context;
    private SurfaceView surfaceView;

    /**
     * Set by start() and cleared only after the camera really starts, so a later surfaceCreated or
     * layout pass does not start it a second time.
     */
    private boolean startRequested;
    /**
     * Mirrors the surface lifecycle reported by SurfaceCallback; while it is false, a requested
     * start waits.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceAvailable = false;
        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());

        // This is the only child, and onLayout gives every child the same cropped rectangle.
        addView(this.surfaceView);
    }

    /**
     * After this, stop() does nothing and onLayout falls back to the default 320x240 size.
     */
    public void release() {
        if (this.cameraSource != null) {
            this.cameraSource.release();
            this.cameraSource = null;
        }
    }

    /**
     * Null stops the current source and then clears the field. A non-null source starts now if the
     * surface exists; otherwise it starts on surfaceCreated or on the next layout. Only a start
     * made from here passes IOException or SecurityException to the caller.
     */
    public void start(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            this.startRequested = true;
            startCameraIfReady();
        }
    }

    public void stop() {
        if (this.cameraSource != null) {
            this.cameraSource.stop();
        }
    }

    /**
     * Any orientation other than portrait or landscape, such as undefined, is treated as
     * landscape.
     */
    private boolean isPortraitMode() {
        int orientation = this.context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        Log.d(LOG_TAG, "isPortraitMode returning false by default");
        return false;
    }

    /**
     * If cameraSource.start throws, startRequested stays true, so the next surfaceCreated or
     * layout pass tries again.
     */
    private void startCameraIfReady() throws IOException {
        if (this.startRequested && this.surfaceAvailable) {
            this.cameraSource.start(this.surfaceView.getHolder());
            this.startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // The flag must be set before the attempt, or startCameraIfReady would still see no
            // surface.
            surfaceAvailable = true;
            try {
                startCameraIfReady();
            } catch (SecurityException se) {
                Log.e(LOG_TAG, "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e(LOG_TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Clearing this stops a pending start from targeting a destroyed surface until
            // surfaceCreated fires again.
            surfaceAvailable = false;
        }

        /**
         * Size changes are ignored here because onLayout does all the sizing.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // These defaults apply while there is no source or the source reports no preview size yet.
        int width = 320;
        int height = 240;
        if (this.cameraSource != null) {
            Size size = this.cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Swap width and height sizes when not in portrait mode
        if (!isPortraitMode()) {
            int tmp = width;
            //noinspection SuspiciousNameCombination
            width = height;
            height = tmp;
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        int childXOffset = 0;
        int childYOffset = 0;
        // Example in portrait with a 640x480 preview and a 1080x1920 layout: widthRatio = 1080/480
        // = 2.25 and heightRatio = 1920/640 = 3.0. The else branch gives childWidth = 480*3.0 =
        // 1440 and childXOffset = 180, so the child spans x from -180 to 1260.
        float widthRatio = (float) layoutWidth / (float) height;
        float heightRatio = (float) layoutHeight / (float) width;

        // Scales the preview to fill the layout and centers it, cropping what overflows.
        if (widthRatio > heightRatio) {
            childHeight = (int) ((float) width * widthRatio);
            childYOffset = (childHeight - layoutHeight) / 2;
        } else {
            childWidth = (int) ((float) height * heightRatio);
            childXOffset = (childWidth - layoutWidth) / 2;
        }

        // Negative offsets push the overflow outside the view equally on both sides.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(-1 * childXOffset, -1 * childYOffset,
                    childWidth - childXOffset, childHeight - childYOffset);
        }

        // Layout is a further retry point. Exceptions are logged because onLayout cannot declare
        // IOException.
        try {
            startCameraIfReady();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not start camera source.", e);
        } catch (SecurityException e){
            Log.e(LOG_TAG, "Does not have permission to start the camera.", e);
        }
    }
}
