package com.quaralia.ui.component.scan;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

/**
 * Scans a QR code with the camera and returns its text.
 */
public class ScanCaptureActivity extends FrmBaseActivity {

    public static final int REQUEST_CODE = 0x5c4;
    public static final String SCAN_RESULT = "scan_result";

    public static void go(Object host) {
        // TODO issue 4
    }
}
