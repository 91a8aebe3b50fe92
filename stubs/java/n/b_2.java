package n;

import androidx.collection.ArrayMap;

/** Stand-in for androidx's ArrayMap under its R8 name. */
public class b_2 extends ArrayMap {
}
