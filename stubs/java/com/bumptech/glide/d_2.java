package com.bumptech.glide;

import android.graphics.Typeface;

/**
 * Stand-in for Material's TextAppearanceFontCallback under an R8 name: o = onFontRetrievalFailed,
 * p = onFontRetrieved.
 */
public abstract class d_2 {

    public abstract void o(int reason);

    public abstract void p(Typeface typeface, boolean fontResolvedSynchronously);
}
