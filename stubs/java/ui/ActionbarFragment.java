package ui;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the fragment base of the image picker's (unused) ImagePickerFragment.
 */
public class ActionbarFragment extends Fragment {
}
