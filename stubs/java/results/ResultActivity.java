package results;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for a library activity that launches another for a result (registerForActivityResult)
 * and finishes after it: handleResultData takes the returned data.
 */
public abstract class ResultActivity extends AppCompatActivity {
    public abstract void handleResultData(Intent data);
}
