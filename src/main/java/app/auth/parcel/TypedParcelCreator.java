/*
 * Turns Android Parcel data into one of about thirty record types, and writes three of those types
 * back out. The int given to the constructor picks the type that both createFromParcel and
 * newArray use, so one instance serves only one record type and must be built with the number that
 * matches the data. Most reads follow the same pattern. P gives the end position of the record,
 * int headers are read until that position is reached, the low 16 bits of each header choose a
 * field, and the values gathered in locals go to the target constructor. The static write helpers
 * use the same field numbers that cases 15, 23 and 24 read back.
 */
package app.auth.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import f5.s_2;
import f5.t_2;
import f5.u_2;

import app.payment.n0_2;

import i5.m0_2;
import i5.r_2;
import i5.y_2;
import i5.z_2;

import java.util.ArrayList;

import y5.p_2;
import y5.r5_2;
import y5.w5_2;

/**
 * Creator for several parcelable types; {@code type} selects which one is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Selects the branch in both createFromParcel and newArray. Values 0 to 28 each have their own
    * branch, and every other value, negatives included, falls to the default branch. It is final,
    * so one creator never switches type.
    */
   public final int type;

   /**
    * Keeps the number as given. Nothing here checks its range, so an unlisted value quietly means
    * the default record type.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }

   /**
    * Writes the record that case 15 of createFromParcel reads, using the same field numbers 1 to 8
    * and 10 to 15. Field 9 is neither written nor expected. The flags are passed on only to the
    * calls that take them, for fields 6, 8, 10 and 11.
    */
   public static void writeRequest(i5.h_2 request, Parcel out, int flags) {
      // The value e0 returns must be handed to h0 after the last field, so every field write has
      // to happen between these two calls.
      int start = r_2.e0(out, 20293);
      // Each field number here lines up with a case label in the case-15 reader, for example 1 for
      // the version and 4 for the package name string. Renumbering one side without the other puts
      // values into the wrong local.
      r_2.Y(out, 1, request.b);
      r_2.Y(out, 2, request.v);
      r_2.Y(out, 3, request.w);
      r_2.b0(out, 4, request.x);
      r_2.X(out, 5, request.y);
      r_2.c0(out, 6, request.z, flags);
      r_2.W(out, 7, request.A);
      r_2.a0(out, 8, request.B, flags);
      r_2.c0(out, 10, request.C, flags);
      r_2.c0(out, 11, request.D, flags);
      r_2.V(out, 12, request.E);
      r_2.Y(out, 13, request.F);
      r_2.V(out, 14, request.G);
      r_2.b0(out, 15, request.H);
      // Closes the record opened by e0, using the start value it returned.
      r_2.h0(out, start);
   }

   /**
    * Writes the record that case 23 reads back: field 2 is the name string, 3 the nested
    * parcelable read with y5.o_2.CREATOR, 4 the origin string and 5 the long time. Field 1 is not
    * used on either side.
    */
   public static void writeWrapper(p_2 wrapper, Parcel out, int flags) {
      int start = r_2.e0(out, 20293);
      r_2.b0(out, 2, wrapper.b);
      r_2.a0(out, 3, wrapper.v, flags);
      r_2.b0(out, 4, wrapper.w);
      r_2.Z(out, 5, wrapper.x);
      r_2.h0(out, start);
   }

   /**
    * Writes the record that case 24 reads back. It uses the helper calls for fields 1, 2, 3, 6 and
    * 7, and writes the two nullable fields 4 and 8 by hand so that a null value leaves no field at
    * all.
    */
   public static void writeMessage(r5_2 message, Parcel out) {
      int start = r_2.e0(out, 20293);
      r_2.Y(out, 1, message.b);
      r_2.b0(out, 2, message.v);
      r_2.Z(out, 3, message.w);
      // Writes field 4 only when the boxed Long is present. The reader starts longValue at null,
      // so a missing field comes back as null rather than zero.
      if (message.x != null) {
         // 524292 is 8 × 65536 + 4. The reader casts the header to char, which keeps only the low
         // 16 bits, so it sees field 4, its long field. The upper half carries 8, the byte width
         // of the long written next, which matches the width the reader passes to W.
         out.writeInt(524292);
         out.writeLong(message.x);
      }

      // Fields 6 and 7 are strings, read back by the reader as stringValue and origin. Field 5,
      // the float the reader also accepts, is not written here.
      r_2.b0(out, 6, message.y);
      r_2.b0(out, 7, message.z);
      // Same scheme as field 4: a null Double writes nothing, so the reader leaves doubleValue as
      // null.
      if (message.A != null) {
         // 524296 is 8 × 65536 + 8. Its low 16 bits give field 8, the reader's double field, and
         // its upper half carries 8, the byte width of the double.
         out.writeInt(524296);
         out.writeDouble(message.A);
      }

      // Passes the start value back to h0 once both optional fields are written, so they fall
      // inside the same record.
      r_2.h0(out, start);
   }

   /**
    * Builds one object of the type chosen by the type field. In every branch except case 5, fields
    * may come in any order because each header is matched by its field number. A number that
    * repeats overwrites the earlier value, and a field that never appears keeps its starting
    * value.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int type = this.type;
      switch (type) {
         // SignInConfiguration only takes fields 2 and 5. Any other field number goes to N, so
         // both values stay null if absent.
         case 0: {
            // P gives the position where this record ends. Every loop below compares the current
            // position against it, so fields of whatever follows in the Parcel are not consumed.
            int end = n0_2.P(parcel);
            String name = null;
            GoogleSignInOptions options = null;

            // Each pass reads one int header and then exactly one field. Every branch, the default
            // included, must move the position forward or the loop would not reach end.
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Casting to char keeps only the low 16 bits as an unsigned field number and
               // discards the upper bits of the header. For example, header 524293 selects case 5.
               switch ((char) header) {
                  case 2:
                     name = n0_2.k(parcel, header);
                     break;
                  case 5:
                     options = (GoogleSignInOptions) n0_2.j(parcel, header, GoogleSignInOptions.CREATOR);
                     break;
                  // Field numbers the branch does not know go to N together with their header.
                  // Records that carry extra fields can therefore still be read.
                  default:
                     n0_2.N(parcel, header);
               }
            }

            // Runs once the loop has stopped, and receives the same end value that P produced.
            n0_2.n(parcel, end);
            return new SignInConfiguration(name, options);
         }
         // GoogleSignInAccount reads twelve fields. Expiration is the only long, and scopes is a
         // list built with Scope.CREATOR. Everything left absent stays null, or 0 for the version
         // and expiration.
         case 1: {
            int end = n0_2.P(parcel);
            long expiration = 0L;
            int version = 0;
            String id = null;
            String token = null;
            String email = null;
            String displayName = null;
            Uri photoUri = null;
            String authCode = null;
            String identifier = null;
            ArrayList scopes = null;
            String givenName = null;
            String familyName = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     id = n0_2.k(parcel, header);
                     break;
                  case 3:
                     token = n0_2.k(parcel, header);
                     break;
                  case 4:
                     email = n0_2.k(parcel, header);
                     break;
                  case 5:
                     displayName = n0_2.k(parcel, header);
                     break;
                  case 6:
                     photoUri = (Uri) n0_2.j(parcel, header, Uri.CREATOR);
                     break;
                  case 7:
                     authCode = n0_2.k(parcel, header);
                     break;
                  case 8:
                     expiration = n0_2.G(parcel, header);
                     break;
                  case 9:
                     identifier = n0_2.k(parcel, header);
                     break;
                  case 10:
                     scopes = n0_2.m(parcel, header, Scope.CREATOR);
                     break;
                  case 11:
                     givenName = n0_2.k(parcel, header);
                     break;
                  case 12:
                     familyName = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // Arguments go in field-number order from 1 to 12, so expiration (field 8) sits
            // between authCode (7) and identifier (9).
            return new GoogleSignInAccount(version, id, token, email, displayName, photoUri, authCode, expiration,
                  identifier, scopes, givenName, familyName);
         }
         // GoogleSignInOptions: the three booleans start false, and the scope and extension lists
         // stay null when absent.
         case 2: {
            int end = n0_2.P(parcel);
            int version = 0;
            boolean idTokenRequested = false;
            boolean authCodeRequested = false;
            boolean forceRefresh = false;
            ArrayList scopes = null;
            Account account = null;
            String clientId = null;
            String domain = null;
            String sessionId = null;
            ArrayList extensions = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     scopes = n0_2.m(parcel, header, Scope.CREATOR);
                     break;
                  case 3:
                     account = (Account) n0_2.j(parcel, header, Account.CREATOR);
                     break;
                  case 4:
                     idTokenRequested = n0_2.B(parcel, header);
                     break;
                  case 5:
                     authCodeRequested = n0_2.B(parcel, header);
                     break;
                  case 6:
                     forceRefresh = n0_2.B(parcel, header);
                     break;
                  case 7:
                     clientId = n0_2.k(parcel, header);
                     break;
                  case 8:
                     domain = n0_2.k(parcel, header);
                     break;
                  case 9:
                     extensions = n0_2.m(parcel, header, d5.a_2.CREATOR);
                     break;
                  case 10:
                     sessionId = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // The constructor order differs from the field order. The three flags (fields 4 to 6)
            // follow the account (field 3), and sessionId, field 10, is passed last, after the
            // extension list from field 9 has gone through GoogleSignInOptions.j.
            return new GoogleSignInOptions(version, scopes, account, idTokenRequested, authCodeRequested, forceRefresh,
                  clientId, domain, GoogleSignInOptions.j(extensions), sessionId);
         }
         // Name and id start as empty strings, not null, so a record without fields 4 or 8 still
         // gives non-null strings. The account stays null without field 7.
         case 3: {
            int end = n0_2.P(parcel);
            String name = "";
            GoogleSignInAccount account = null;
            String id = "";

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 4:
                     name = n0_2.k(parcel, header);
                     break;
                  case 7:
                     account = (GoogleSignInAccount) n0_2.j(parcel, header, GoogleSignInAccount.CREATOR);
                     break;
                  case 8:
                     id = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new SignInAccount(name, account, id);
         }
         // A one-field record: only field 1, an Intent, is kept.
         case 4: {
            int end = n0_2.P(parcel);
            Intent intent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Any header whose field number is not 1 goes to N, so a record with no field 1
               // yields an object built with a null Intent.
               if ((char) header != 1) {
                  n0_2.N(parcel, header);
               } else {
                  intent = (Intent) n0_2.j(parcel, header, Intent.CREATOR);
               }
            }

            n0_2.n(parcel, end);
            return new e5.a_2(intent);
         }
         // The only branch with no P, headers or end check. It reads a single strong binder
         // straight from the current position, so the writer must put just that binder there.
         case 5: {
            IBinder binder = parcel.readStrongBinder();
            return new e5.e_2(binder);
         }
         // A Scope is built from the URI string in field 2 alone. If field 2 is missing the
         // constructor receives null.
         case 6: {
            int end = n0_2.P(parcel);
            int version = 0;
            String scopeUri = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     scopeUri = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new Scope(scopeUri);
         }
         // Status keeps code (field 1), message (2) and resolution (3). Its version lives at field
         // 1000, which still fits in the 16 bits the char cast keeps.
         case 7: {
            int end = n0_2.P(parcel);
            int version = 0;
            int code = 0;
            String message = null;
            PendingIntent resolution = null;
            f5.b_2 result = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     code = n0_2.F(parcel, header);
                     break;
                  case 2:
                     message = n0_2.k(parcel, header);
                     break;
                  case 3:
                     resolution = (PendingIntent) n0_2.j(parcel, header, PendingIntent.CREATOR);
                     break;
                  case 4:
                     result = (f5.b_2) n0_2.j(parcel, header, f5.b_2.CREATOR);
                     break;
                  case 1000:
                     version = n0_2.F(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new Status(code, message, resolution);
         }
         // A version plus a list whose items are read with i5.k_2.CREATOR, the same type that case
         // 9 builds.
         case 8: {
            int end = n0_2.P(parcel);
            int version = 0;
            ArrayList entries = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     entries = n0_2.m(parcel, header, i5.k_2.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new i5.o_2(version, entries);
         }
         // Nine fields. lastValue starts at -1 rather than 0, so a record without field 9 can be
         // told apart from one that stores 0. startTime and endTime are the longs in fields 4 and
         // 5.
         case 9: {
            int end = n0_2.P(parcel);
            int lastValue = -1;
            long startTime = 0L;
            long endTime = 0L;
            int firstValue = 0;
            int secondValue = 0;
            int thirdValue = 0;
            int fourthValue = 0;
            String firstName = null;
            String secondName = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     firstValue = n0_2.F(parcel, header);
                     break;
                  case 2:
                     secondValue = n0_2.F(parcel, header);
                     break;
                  case 3:
                     thirdValue = n0_2.F(parcel, header);
                     break;
                  case 4:
                     startTime = n0_2.G(parcel, header);
                     break;
                  case 5:
                     endTime = n0_2.G(parcel, header);
                     break;
                  case 6:
                     firstName = n0_2.k(parcel, header);
                     break;
                  case 7:
                     secondName = n0_2.k(parcel, header);
                     break;
                  case 8:
                     fourthValue = n0_2.F(parcel, header);
                     break;
                  case 9:
                     lastValue = n0_2.F(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // Arguments follow field numbers 1 to 9. fourthValue, field 8, comes after the two
            // names from fields 6 and 7.
            return new i5.k_2(firstValue, secondValue, thirdValue, startTime, endTime, firstName, secondName,
                  fourthValue, lastValue);
         }
         // The account (field 2) and the nested GoogleSignInAccount (field 4) stay null when
         // absent. Case 28 reads this same type as its field 2 through y_2.CREATOR.
         case 10: {
            int end = n0_2.P(parcel);
            int version = 0;
            Account account = null;
            int sessionId = 0;
            GoogleSignInAccount signInAccount = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     account = (Account) n0_2.j(parcel, header, Account.CREATOR);
                     break;
                  case 3:
                     sessionId = n0_2.F(parcel, header);
                     break;
                  case 4:
                     signInAccount = (GoogleSignInAccount) n0_2.j(parcel, header, GoogleSignInAccount.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new y_2(version, account, sessionId, signInAccount);
         }
         // Field 2 is a binder read through E, and field 3 is read with f5.b_2.CREATOR, the type
         // case 16 builds. Both flags default to false.
         case 11: {
            int end = n0_2.P(parcel);
            int version = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            IBinder binder = null;
            f5.b_2 result = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     binder = n0_2.E(parcel, header);
                     break;
                  case 3:
                     result = (f5.b_2) n0_2.j(parcel, header, f5.b_2.CREATOR);
                     break;
                  case 4:
                     firstFlag = n0_2.B(parcel, header);
                     break;
                  case 5:
                     secondFlag = n0_2.B(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new z_2(version, binder, result, firstFlag, secondFlag);
         }
         // Five plain fields. This type is also read as field 1 of case 14 through i5.n_2.CREATOR.
         case 12: {
            int end = n0_2.P(parcel);
            int version = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int firstValue = 0;
            int secondValue = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     firstFlag = n0_2.B(parcel, header);
                     break;
                  case 3:
                     secondFlag = n0_2.B(parcel, header);
                     break;
                  case 4:
                     firstValue = n0_2.F(parcel, header);
                     break;
                  case 5:
                     secondValue = n0_2.F(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new i5.n_2(version, firstFlag, secondFlag, firstValue, secondValue);
         }
         // Field 1 is a Bundle read through h. Field 2 is an array read with f5.d_2.CREATOR, the
         // type case 17 builds, and field 4 uses i5.g_2.CREATOR, the type case 14 builds. The
         // count stays 0 when absent.
         case 13: {
            int end = n0_2.P(parcel);
            Bundle bundle = null;
            f5.d_2[] features = null;
            int count = 0;
            i5.g_2 settings = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     bundle = n0_2.h(parcel, header);
                     break;
                  case 2:
                     features = (f5.d_2[]) n0_2.l(parcel, header, f5.d_2.CREATOR);
                     break;
                  case 3:
                     count = n0_2.F(parcel, header);
                     break;
                  case 4:
                     settings = (i5.g_2) n0_2.j(parcel, header, i5.g_2.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new m0_2(bundle, features, count, settings);
         }
         // Reads a nested i5.n_2, two flags, a count and two int arrays. The arrays are read by
         // hand instead of through a helper.
         case 14: {
            int end = n0_2.P(parcel);
            boolean firstFlag = false;
            boolean secondFlag = false;
            int maxCount = 0;
            i5.n_2 config = null;
            int[] firstMethods = null;
            int[] secondMethods = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     config = (i5.n_2) n0_2.j(parcel, header, i5.n_2.CREATOR);
                     break;
                  case 2:
                     firstFlag = n0_2.B(parcel, header);
                     break;
                  case 3:
                     secondFlag = n0_2.B(parcel, header);
                     break;
                  case 4: {
                     // L gives the byte size of the field's payload, and the position is taken
                     // right after it. A size of 0 means null instead of an empty array.
                     int size = n0_2.L(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        firstMethods = null;
                     } else {
                        firstMethods = parcel.createIntArray();
                        // Jumps to the exact end of the field, whatever createIntArray consumed.
                        // For example, size 12 read at position 100 moves the position to 112, so
                        // the next header is read from the right place.
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  case 5:
                     maxCount = n0_2.F(parcel, header);
                     break;
                  case 6: {
                     // Same pattern as field 4. Without the reset to position + size, a field
                     // whose payload is longer than the array itself would leave the next header
                     // misaligned.
                     int size = n0_2.L(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        secondMethods = null;
                     } else {
                        secondMethods = parcel.createIntArray();
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // The constructor order differs from the field order: firstMethods (field 4) comes
            // before maxCount (field 5), followed by secondMethods (field 6).
            return new i5.g_2(config, firstFlag, secondFlag, firstMethods, maxCount, secondMethods);
         }
         // The reading side of writeRequest. Unlike most branches it starts several fields at
         // non-null values, so a record without them still yields usable arrays and a Bundle.
         case 15: {
            int end = n0_2.P(parcel);
            // Without field 6 the scopes array is the shared i5.h_2.I instead of null.
            Scope[] scopes = i5.h_2.I;
            // A fresh empty Bundle is used when field 7 is missing, so extras is never null unless
            // h returns null.
            Bundle extras = new Bundle();
            f5.d_2[] defaultFeatures = i5.h_2.J;
            // Both feature arrays start as the same i5.h_2.J reference. Reading field 10 or 11
            // replaces only its own local.
            f5.d_2[] apiFeatures = defaultFeatures;
            int version = 0;
            int serviceId = 0;
            int clientVersion = 0;
            boolean firstFlag = false;
            int requestId = 0;
            boolean secondFlag = false;
            String packageName = null;
            IBinder binder = null;
            Account account = null;
            String attributionTag = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     serviceId = n0_2.F(parcel, header);
                     break;
                  case 3:
                     clientVersion = n0_2.F(parcel, header);
                     break;
                  case 4:
                     packageName = n0_2.k(parcel, header);
                     break;
                  case 5:
                     binder = n0_2.E(parcel, header);
                     break;
                  case 6:
                     scopes = (Scope[]) n0_2.l(parcel, header, Scope.CREATOR);
                     break;
                  case 7:
                     extras = n0_2.h(parcel, header);
                     break;
                  case 8:
                     account = (Account) n0_2.j(parcel, header, Account.CREATOR);
                     break;
                  // Field 9 has no case here and writeRequest never writes it, so the numbering
                  // jumps from 8 to 10.
                  case 10:
                     defaultFeatures = (f5.d_2[]) n0_2.l(parcel, header, f5.d_2.CREATOR);
                     break;
                  case 11:
                     apiFeatures = (f5.d_2[]) n0_2.l(parcel, header, f5.d_2.CREATOR);
                     break;
                  case 12:
                     firstFlag = n0_2.B(parcel, header);
                     break;
                  case 13:
                     requestId = n0_2.F(parcel, header);
                     break;
                  case 14:
                     secondFlag = n0_2.B(parcel, header);
                     break;
                  case 15:
                     attributionTag = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // Fourteen arguments. Their order follows the field numbers except for the gap at 9,
            // and it matches what writeRequest emits.
            return new i5.h_2(version, serviceId, clientVersion, packageName, binder, scopes, extras, account,
                  defaultFeatures, apiFeatures, firstFlag, requestId, secondFlag, attributionTag);
         }
         // The type reused by cases 7, 11 and 29 for their nested f5.b_2 field. Its four fields
         // map directly onto the constructor in field order.
         case 16: {
            int end = n0_2.P(parcel);
            int version = 0;
            int code = 0;
            PendingIntent resolution = null;
            String message = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     code = n0_2.F(parcel, header);
                     break;
                  case 3:
                     resolution = (PendingIntent) n0_2.j(parcel, header, PendingIntent.CREATOR);
                     break;
                  case 4:
                     message = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new f5.b_2(version, code, resolution, message);
         }
         // The long in field 3 starts at -1, so a record without it can be told apart from one
         // storing 0. The int in field 2 defaults to 0.
         case 17: {
            int end = n0_2.P(parcel);
            String name = null;
            int oldVersion = 0;
            long version = -1L;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     name = n0_2.k(parcel, header);
                     break;
                  case 2:
                     oldVersion = n0_2.F(parcel, header);
                     break;
                  case 3:
                     version = n0_2.G(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new f5.d_2(name, oldVersion, version);
         }
         // Name, binder and four flags. The constructor order name, flag 2, flag 3, binder, flag
         // 5, flag 6 matches field numbers 1 to 6.
         case 18: {
            int end = n0_2.P(parcel);
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            boolean fourthFlag = false;
            String name = null;
            IBinder binder = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     name = n0_2.k(parcel, header);
                     break;
                  case 2:
                     firstFlag = n0_2.B(parcel, header);
                     break;
                  case 3:
                     secondFlag = n0_2.B(parcel, header);
                     break;
                  case 4:
                     binder = n0_2.E(parcel, header);
                     break;
                  case 5:
                     thirdFlag = n0_2.B(parcel, header);
                     break;
                  case 6:
                     fourthFlag = n0_2.B(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new s_2(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
         }
         // One flag, one string and two ints, passed in field order 1 to 4.
         case 19: {
            int end = n0_2.P(parcel);
            boolean flag = false;
            String name = null;
            int firstValue = 0;
            int secondValue = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     flag = n0_2.B(parcel, header);
                     break;
                  case 2:
                     name = n0_2.k(parcel, header);
                     break;
                  case 3:
                     firstValue = n0_2.F(parcel, header);
                     break;
                  case 4:
                     secondValue = n0_2.F(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new t_2(flag, name, firstValue, secondValue);
         }
         // Name, binder and two flags, in field order 1 to 4. The binder comes through E, as in
         // cases 11, 15 and 18.
         case 20: {
            int end = n0_2.P(parcel);
            String name = null;
            IBinder binder = null;
            boolean firstFlag = false;
            boolean secondFlag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     name = n0_2.k(parcel, header);
                     break;
                  case 2:
                     binder = n0_2.E(parcel, header);
                     break;
                  case 3:
                     firstFlag = n0_2.B(parcel, header);
                     break;
                  case 4:
                     secondFlag = n0_2.B(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new u_2(name, binder, firstFlag, secondFlag);
         }
         // Combines a nested r5_2 (field 4, case 24's type and what writeMessage writes) with
         // three nested p_2 records (fields 8, 10 and 12, case 23's type and what writeWrapper
         // writes). Longs sit in fields 5, 9 and 11. Field 1 is not read.
         case 21: {
            int end = n0_2.P(parcel);
            long createdTime = 0L;
            long timeout = 0L;
            long timeToLive = 0L;
            boolean active = false;
            String appId = null;
            String origin = null;
            r5_2 attribute = null;
            String eventName = null;
            p_2 firstEvent = null;
            p_2 secondEvent = null;
            p_2 thirdEvent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2:
                     appId = n0_2.k(parcel, header);
                     break;
                  case 3:
                     origin = n0_2.k(parcel, header);
                     break;
                  case 4:
                     attribute = (r5_2) n0_2.j(parcel, header, r5_2.CREATOR);
                     break;
                  case 5:
                     createdTime = n0_2.G(parcel, header);
                     break;
                  case 6:
                     active = n0_2.B(parcel, header);
                     break;
                  case 7:
                     eventName = n0_2.k(parcel, header);
                     break;
                  case 8:
                     firstEvent = (p_2) n0_2.j(parcel, header, p_2.CREATOR);
                     break;
                  case 9:
                     timeout = n0_2.G(parcel, header);
                     break;
                  case 10:
                     secondEvent = (p_2) n0_2.j(parcel, header, p_2.CREATOR);
                     break;
                  case 11:
                     timeToLive = n0_2.G(parcel, header);
                     break;
                  case 12:
                     thirdEvent = (p_2) n0_2.j(parcel, header, p_2.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // Arguments follow field numbers 2 to 12, so each p_2 comes right after the field
            // before it: firstEvent after eventName, secondEvent after timeout, thirdEvent after
            // timeToLive.
            return new y5.c_2(appId, origin, attribute, createdTime, active, eventName, firstEvent, timeout,
                  secondEvent, timeToLive, thirdEvent);
         }
         // Keeps only the Bundle in field 2. Any other number, field 1 included, goes to N.
         case 22: {
            int end = n0_2.P(parcel);
            Bundle bundle = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Without field 2 the object is built around a null Bundle.
               if ((char) header != 2) {
                  n0_2.N(parcel, header);
               } else {
                  bundle = n0_2.h(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new y5.o_2(bundle);
         }
         // Reads what writeWrapper writes: name (2), a nested y5.o_2 of case 22's type (3), origin
         // (4) and time (5). The constructor takes them in the order name, params, origin, time.
         case 23: {
            int end = n0_2.P(parcel);
            long time = 0L;
            String name = null;
            y5.o_2 params = null;
            String origin = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2:
                     name = n0_2.k(parcel, header);
                     break;
                  case 3:
                     params = (y5.o_2) n0_2.j(parcel, header, y5.o_2.CREATOR);
                     break;
                  case 4:
                     origin = n0_2.k(parcel, header);
                     break;
                  case 5:
                     time = n0_2.G(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new p_2(name, params, origin, time);
         }
         // Reads what writeMessage writes. The long, float and double are boxed so they can stay
         // null when their field is absent.
         case 24: {
            int end = n0_2.P(parcel);
            long timestamp = 0L;
            int version = 0;
            String name = null;
            Long longValue = null;
            Float floatValue = null;
            String stringValue = null;
            String origin = null;
            Double doubleValue = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     name = n0_2.k(parcel, header);
                     break;
                  case 3:
                     timestamp = n0_2.G(parcel, header);
                     break;
                  case 4: {
                     // A size of 0 gives null. Otherwise W gets the size and 8, the byte width of
                     // a long, before readLong reads the value.
                     int size = n0_2.L(parcel, header);
                     if (size == 0) {
                        longValue = null;
                     } else {
                        n0_2.W(parcel, size, 8);
                        longValue = parcel.readLong();
                     }
                     break;
                  }
                  case 5: {
                     // Same as field 4, but with width 4 for a float.
                     int size = n0_2.L(parcel, header);
                     if (size == 0) {
                        floatValue = null;
                     } else {
                        n0_2.W(parcel, size, 4);
                        floatValue = parcel.readFloat();
                     }
                     break;
                  }
                  case 6:
                     stringValue = n0_2.k(parcel, header);
                     break;
                  case 7:
                     origin = n0_2.k(parcel, header);
                     break;
                  case 8: {
                     // Matches writeMessage's hand-written field 8, whose upper header half
                     // carries 8, the same width passed to W here.
                     int size = n0_2.L(parcel, header);
                     if (size == 0) {
                        doubleValue = null;
                     } else {
                        n0_2.W(parcel, size, 8);
                        doubleValue = parcel.readDouble();
                     }
                     break;
                  }
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new r5_2(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
         }
         // The largest record. Field numbers 2 to 27 are read except 17 and 20, which go to N like
         // any unknown number. Several fields start at values other than null or 0, which matters
         // whenever an older writer leaves them out.
         case 25: {
            int end = n0_2.P(parcel);
            // Consent and settings start as empty strings, so they are non-null even when fields
            // 25 and 26 are missing.
            String consent = "";
            String settings = "";
            long sdkVersion = 0L;
            long certHash = 0L;
            long moduleVersion = 0L;
            long installTime = 0L;
            long uploadDelay = 0L;
            // Both flags start true, so a missing field 9 or 16 means enabled rather than
            // disabled.
            boolean measurementEnabled = true;
            boolean reportingEnabled = true;
            boolean firstOpen = false;
            int appKind = 0;
            boolean collectionEnabled = false;
            String packageName = null;
            String appId = null;
            String appVersion = null;
            String appStore = null;
            String monitorTag = null;
            String instanceId = null;
            String adAppId = null;
            Boolean personalization = null;
            ArrayList<String> eventNames = null;
            String configVersion = null;
            String sessionId = null;
            // -2147483648 is Integer.MIN_VALUE widened to long. It marks field 11 as never read,
            // since a real value would replace it.
            long versionCode = -2147483648L;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2:
                     packageName = n0_2.k(parcel, header);
                     break;
                  case 3:
                     appId = n0_2.k(parcel, header);
                     break;
                  case 4:
                     appVersion = n0_2.k(parcel, header);
                     break;
                  case 5:
                     appStore = n0_2.k(parcel, header);
                     break;
                  case 6:
                     sdkVersion = n0_2.G(parcel, header);
                     break;
                  case 7:
                     certHash = n0_2.G(parcel, header);
                     break;
                  case 8:
                     monitorTag = n0_2.k(parcel, header);
                     break;
                  case 9:
                     measurementEnabled = n0_2.B(parcel, header);
                     break;
                  case 10:
                     firstOpen = n0_2.B(parcel, header);
                     break;
                  case 11:
                     versionCode = n0_2.G(parcel, header);
                     break;
                  case 12:
                     instanceId = n0_2.k(parcel, header);
                     break;
                  case 13:
                     moduleVersion = n0_2.G(parcel, header);
                     break;
                  case 14:
                     installTime = n0_2.G(parcel, header);
                     break;
                  case 15:
                     appKind = n0_2.F(parcel, header);
                     break;
                  case 16:
                     reportingEnabled = n0_2.B(parcel, header);
                     break;
                  case 18:
                     collectionEnabled = n0_2.B(parcel, header);
                     break;
                  case 19:
                     adAppId = n0_2.k(parcel, header);
                     break;
                  case 21: {
                     // Gives a three-state Boolean: size 0 leaves null, otherwise W checks against
                     // the 4-byte int width and any nonzero int becomes true. For example, 1 gives
                     // true and 0 gives false.
                     int size = n0_2.L(parcel, header);
                     if (size == 0) {
                        personalization = null;
                     } else {
                        n0_2.W(parcel, size, 4);
                        personalization = parcel.readInt() != 0;
                     }
                     break;
                  }
                  case 22:
                     uploadDelay = n0_2.G(parcel, header);
                     break;
                  case 23: {
                     // The string list uses the same size-and-reset pattern as case 14. The
                     // position is moved to the end of the field after createStringArrayList, and
                     // size 0 means null.
                     int size = n0_2.L(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        eventNames = null;
                     } else {
                        eventNames = parcel.createStringArrayList();
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  case 24:
                     configVersion = n0_2.k(parcel, header);
                     break;
                  case 25:
                     consent = n0_2.k(parcel, header);
                     break;
                  case 26:
                     settings = n0_2.k(parcel, header);
                     break;
                  case 27:
                     sessionId = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            // Twenty-four arguments in field-number order. personalization (21) comes between
            // adAppId (19) and uploadDelay (22), and eventNames (23) comes after uploadDelay.
            return new w5_2(packageName, appId, appVersion, appStore, sdkVersion, certHash, monitorTag,
                  measurementEnabled, firstOpen, versionCode, instanceId, moduleVersion, installTime, appKind,
                  reportingEnabled, collectionEnabled, adAppId, personalization, uploadDelay, eventNames,
                  configVersion, consent, settings, sessionId);
         }
         // Version, code and an Intent, passed in field order 1 to 3.
         case 26: {
            int end = n0_2.P(parcel);
            int version = 0;
            int code = 0;
            Intent intent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     code = n0_2.F(parcel, header);
                     break;
                  case 3:
                     intent = (Intent) n0_2.j(parcel, header, Intent.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new a6.b_2(version, code, intent);
         }
         // Field 1 is a string list read by hand: size 0 gives null, and otherwise the position
         // moves to the end of the field after the list is read.
         case 27: {
            int end = n0_2.P(parcel);
            ArrayList<String> names = null;
            String token = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     int size = n0_2.L(parcel, header);
                     int position = parcel.dataPosition();
                     if (size == 0) {
                        names = null;
                     } else {
                        names = parcel.createStringArrayList();
                        parcel.setDataPosition(position + size);
                     }
                     break;
                  }
                  case 2:
                     token = n0_2.k(parcel, header);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new a6.g_2(names, token);
         }
         // Wraps a version and a nested y_2 read with y_2.CREATOR, the type case 10 builds.
         case 28: {
            int end = n0_2.P(parcel);
            int version = 0;
            y_2 request = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     request = (y_2) n0_2.j(parcel, header, y_2.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new a6.h_2(version, request);
         }
         // Reached for type 29 and for any other value not listed, negatives included. It reads a
         // version, a nested f5.b_2 (case 16's type) and a nested z_2 (case 11's type).
         default: {
            int end = n0_2.P(parcel);
            int version = 0;
            f5.b_2 result = null;
            z_2 response = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     version = n0_2.F(parcel, header);
                     break;
                  case 2:
                     result = (f5.b_2) n0_2.j(parcel, header, f5.b_2.CREATOR);
                     break;
                  case 3:
                     response = (z_2) n0_2.j(parcel, header, z_2.CREATOR);
                     break;
                  default:
                     n0_2.N(parcel, header);
               }
            }

            n0_2.n(parcel, end);
            return new a6.i_2(version, result, response);
         }
      }
   }

   /**
    * Gives an array of the same class that createFromParcel builds for this type, with size slots
    * all null. The two switches must list the same numbers for the same classes.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new SignInConfiguration[size];
         case 1:
            return new GoogleSignInAccount[size];
         case 2:
            return new GoogleSignInOptions[size];
         case 3:
            return new SignInAccount[size];
         case 4:
            return new e5.a_2[size];
         case 5:
            return new e5.e_2[size];
         case 6:
            return new Scope[size];
         case 7:
            return new Status[size];
         case 8:
            return new i5.o_2[size];
         case 9:
            return new i5.k_2[size];
         case 10:
            return new y_2[size];
         case 11:
            return new z_2[size];
         case 12:
            return new i5.n_2[size];
         case 13:
            return new m0_2[size];
         case 14:
            return new i5.g_2[size];
         case 15:
            return new i5.h_2[size];
         case 16:
            return new f5.b_2[size];
         case 17:
            return new f5.d_2[size];
         case 18:
            return new s_2[size];
         case 19:
            return new t_2[size];
         case 20:
            return new u_2[size];
         case 21:
            return new y5.c_2[size];
         case 22:
            return new y5.o_2[size];
         case 23:
            return new p_2[size];
         case 24:
            return new r5_2[size];
         case 25:
            return new w5_2[size];
         case 26:
            return new a6.b_2[size];
         case 27:
            return new a6.g_2[size];
         case 28:
            return new a6.h_2[size];
         // Pairs with the default branch of createFromParcel, so type 29 and every unlisted value
         // get a6.i_2 arrays.
         default:
            return new a6.i_2[size];
      }
   }
}
