package picker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Stand-in for the image picker library's base picker activity: it starts the system source
 * (camera or gallery) through pickerLauncher, hands a successful result to onPicked and closes;
 * when the permission asked under getRequestCode() is granted it opens the source, else it closes.
 */
public abstract class PickerActivity extends AppCompatActivity {
    public final ActivityResultLauncher<Intent> pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);

    public abstract void launchPicker();

    public abstract void onPicked(Intent intent);

    public abstract int getRequestCode();

    /** The picked file as the result carries it. */
    public Object prepareFile(File file) {
        return file;
    }

    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onPicked(result.getData());
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != getRequestCode()) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        launchPicker();
    }
}
