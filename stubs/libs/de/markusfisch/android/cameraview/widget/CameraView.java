// Stand-in for CameraView (de.markusfisch.android:cameraview), which is not served: a FrameLayout
// that remembers which camera it was asked to open and whether it is open; no device is opened
// and no preview is shown.
package de.markusfisch.android.cameraview.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private int cameraId = -1;
    private boolean open;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The id of the first camera facing that way, or -1 if the device has none.
    @SuppressWarnings("deprecation")
    public static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0, count = Camera.getNumberOfCameras(); id < count; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    /**
     * Only records the id; nothing is opened, and unlike CameraView no OnCameraListener is told
     * that the camera is ready.
     */
    public void openAsync(int cameraId) {
        this.cameraId = cameraId;
        open = cameraId >= 0;
    }

    public void close() {
        open = false;
    }
}
