/*
 * Scans a QR code with the back camera and hands its text back to whoever started the scan. go()
 * starts the activity for a result. onResume opens the camera, asking for the camera permission
 * first if needed. The preview is drawn on the layout's SurfaceView, whose holder may arrive
 * before or after the camera opens. Preview frames come one at a time through a one-shot callback:
 * a frame with no code re-arms the callback, and the first decoded text is set as the result
 * before the activity finishes. onPause always releases the camera.
 */
package com.quaralia.ui.component.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quaralia.app.R;
import com.quaralia.ui.baseactivity.FrmBaseActivity;

/**
 * Scans a QR code with the camera and returns its text: preview frames are decoded one at a time
 * until one holds a code, whose text goes back to the caller under SCAN_RESULT.
 */
public class ScanCaptureActivity extends FrmBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Used both as the activity request code and as the permission request code.
     */
    public static final int REQUEST_CODE = 0x5c4;
    public static final String SCAN_RESULT = "scan_result";

    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Non-null only between openCamera and closeCamera; onPreviewFrame checks it before re-arming,
     * since a frame can arrive after onPause closed the camera.
     */
    private Camera camera;
    /**
     * Read once when the camera opens; every frame is decoded with these width and height values.
     */
    private Camera.Size previewSize;
    private SurfaceHolder holder;
    /**
     * Without this, onResume would request the permission again each time the page returned from
     * the permission prompt.
     */
    private boolean askedPermission;

    /**
     * Starts the scan for a result to host, an Activity or a support Fragment.
     */
    public static void go(Object host) {
        // The Fragment branch goes first so the result is delivered to the fragment's
        // onActivityResult. Any host that is neither a support Fragment nor an Activity starts
        // nothing.
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            fragment.startActivityForResult(new Intent(fragment.getActivity(), ScanCaptureActivity.class), REQUEST_CODE);
        } else if (host instanceof Activity) {
            Activity activity = (Activity) host;
            activity.startActivityForResult(new Intent(activity, ScanCaptureActivity.class), REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.frm_scan_capture);
        pageControl.getNbBar().setNbTitle(getString(R.string.scan_title));
        ((SurfaceView) findViewById(R.id.scan_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the permission is already granted, the camera opens at once. Otherwise it is
        // requested once; the grant or the refusal is handled in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!askedPermission) {
            askedPermission = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera permission is ever requested, so index 0 is that permission. An empty
        // array (a cancelled prompt) counts as a refusal and closes the page.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            toast(getString(R.string.scan_no_camera));
            finish();
        }
    }

    private void openCamera() {
        // Both onResume and the permission result can call this, so a second call while the camera
        // is open does nothing.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            previewSize = camera.getParameters().getPreviewSize();
            // Rotates the landscape camera preview for a portrait screen. It does not affect the
            // frame bytes passed to onPreviewFrame.
            camera.setDisplayOrientation(90);
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            }
            // Only the next single frame is delivered. onPreviewFrame re-arms this after each
            // frame that fails to decode.
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases a half-opened camera before leaving, so the device is not held after the
            // page closes.
            closeCamera();
            toast(getString(R.string.scan_no_camera));
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Clearing the field lets the next onResume open the camera again.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        try {
            // The preview is NV21: its first width * height bytes are the luminance the code is read from.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
                    previewSize.width, previewSize.height, 0, 0, previewSize.width, previewSize.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
            finish();
        } catch (Exception e) {
            // A frame with no readable code throws, and the callback is re-armed to try the next
            // one. This is skipped when onPause has already released the camera.
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        } finally {
            // Clears the reader's state between frames, whether or not the decode succeeded.
            reader.reset();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the activity pauses and reopened in onResume.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        // Covers the case where the camera opened before the surface existed.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that a later openCamera does not attach a destroyed surface.
        holder = null;
    }
}
