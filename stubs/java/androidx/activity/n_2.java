package androidx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import pickerdialog.DialogPayload;

/**
 * Stand-in for R8-outlined API 33 calls of the image picker library: the typed
 * getSerializableExtra and getParcelableArrayList.
 */
public final class n_2 {
    private n_2() {
    }

    /** The dialog payload of the picker's launching intent. */
    public static DialogPayload f(Intent intent) {
        return (DialogPayload) intent.getSerializableExtra("bundle_payload");
    }

    /** The Uris a gallery app returned under "selectedItems". */
    public static ArrayList<Uri> g(Bundle extras) {
        return extras.getParcelableArrayList("selectedItems");
    }
}
