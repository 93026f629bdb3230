package com.belleren.art.polycoloring;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Window;
import android.view.WindowManager;

import com.vicart.polycoloring.R;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_permission);

        // If permission is already held, the activity moves straight on and finishes. Otherwise it
        // waits for onRequestPermissionsResult.
        if (PermissionHelper.ensureStoragePermission(this, this, true)) {
            startActivity(new Intent(this, DrawingSelectionActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 123 is handled, and only the first grant result is checked. A
            // denial asks again with false as the last argument while the system still offers a
            // rationale; without one the user chose not to be asked again, and the screen closes.
            case 123: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startActivity(new Intent(this, DrawingSelectionActivity.class));
                    finish();

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionHelper.ensureStoragePermission(getApplicationContext(), this, false);
                } else {
                    finish();
                }
                break;
            }

        }
    }
}
