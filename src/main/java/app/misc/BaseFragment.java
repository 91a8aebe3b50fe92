/*
 * Abstract android.app.Fragment subclass that adds the h_2 interface and no members.
 */
package app.misc;

import android.app.Fragment;

import app.misc.h_2;

public abstract class BaseFragment extends Fragment implements h_2
{

}
