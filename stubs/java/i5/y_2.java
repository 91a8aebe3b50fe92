package i5;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.payment.n0_2;

/**
 * Stand-in for a Play services internal (ResolveAccountRequest under its R8 name), with just the
 * members that app.auth.parcel.TypedParcelCreator calls.
 */
public class y_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<y_2> CREATOR = n0_2.creator(y_2[]::new);

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public y_2(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    /** Writes an empty object: the stand-in is never sent. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        r_2.h0(out, r_2.e0(out, 20293));
    }
}
