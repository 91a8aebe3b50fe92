/*
 * General-purpose holder whose primary and secondary fields take different types per constructor
 * and recorded type, so each method works only on an instance built for it. Type 1 collects
 * name=value strings for toString, type 2 caches availability codes in a SparseIntArray, type 3
 * holds two TreeMaps of rules for executeRules, type 12 holds the b2 settings for compressImage
 * and buildOutputPath, and type 13 holds view attributes. The installation methods use primary as
 * a lazily created File and secondary as an r7.g_2. The static helpers use no fields.
 */
package app.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.c4_2;
import androidx.recyclerview.widget.b2;
import androidx.recyclerview.widget.y0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.m3_2;

import app.payment.p0_2;
import app.payment.r0_2;
import app.payment.s0_2;

import app.misc.n_2;

import i0.g2_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectHolder implements i0.t_2, r0_2, ha.a_2
{
  // Selects which behaviour the shared members use.
  public final int type;
  /**
   * Per type: a list, cache, rule map, settings, dialog, store or File; null until set where a
   * constructor leaves it out.
   */
  public Object primary;
  /**
   * Per type: the described object, availability source, second rule map, reused output stream,
   * owner, request data or r7.g_2.
   */
  public Object secondary;
  // The measurement session manager that a background transition reads (androidx.activity.RunnableDispatcher kind 12).
  public Object value;

  /**
   * Type 3: both rule maps are TreeMaps, so executeRules visits rules in ascending Integer key
   * order.
   */
  public ObjectHolder()
  {
    type = 3;
    primary = new TreeMap<>();
    secondary = new TreeMap<>();
  }


  /**
   * inJustDecodeBounds makes BitmapFactory read only the header, so no pixels are allocated. The
   * result is {width, height}; when the file cannot be decoded the platform reports -1 for both.
   */
  public static int[] readImageSize(String filePath)
  {
    int[] size = new int[2];

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    options.inSampleSize = 1;
    BitmapFactory.decodeFile(filePath, options);

    size[0] = options.outWidth;
    size[1] = options.outHeight;

    return size;
  }

  /**
   * A file that cannot be opened, and any orientation other than the three plain rotations
   * (normal, flips, transposes, undefined), yields 0. Example: ORIENTATION_ROTATE_90 returns 90.
   */
  public static int readExifRotation(String filePath)
  {
    ExifInterface exif;
    try {
      exif = new ExifInterface(filePath);
    } catch (IOException e) {
      return 0;
    }

    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

    int rotation = 0;
    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_270:
        rotation = 270;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotation = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_90:
        rotation = 90;
        break;
      default:
        break;
    }

    return rotation;
  }

  public static boolean isValidEmail(String email)
  {
    // The empty check comes first, so null or "" returns false before the pattern is applied.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }


  /**
   * Used by the type 1 toString. String concatenation turns a null value into "null"; e.g.
   * addEntry(3, "count") adds "count=3".
   */
  public final void addEntry(Object value, String name)
  {
    ((List<Object>)this.primary).add(name + "=" + value);
  }

  @Override
  public final Object b()
  {
    // Type 7 reads a store and a Bundle and answers whether the bundle's status may be applied;
    // session_id 0 or an unknown id yields TRUE, and a session whose c.d is 6 yields FALSE. The
    // default case reads a store and a list of names and returns, for each listed name, the
    // session with the highest a.
    switch (type) {
      case 7:
        {
          s0_2 store = (s0_2) this.primary;
          Bundle bundle = (Bundle) this.secondary;
          store.getClass();
          int sessionId = bundle.getInt("session_id");
          if (sessionId != 0) {
            HashMap sessions = store.d;
            Integer key = sessionId;
            if (sessions.containsKey(key)) {
              p0_2 session = (p0_2) sessions.get(key);
              if (session.c.d == 6) {
                return Boolean.FALSE;
              }
              // The status key is built by c3.i0_2.J from "status" and s0_2.d(bundle); the answer
              // is the negation of cannotMoveTo from the session's current c.d to that status.
              int status = bundle.getInt(c3.i0_2.J("status", s0_2.d(bundle)));
              return !com.bumptech.glide.f_2.cannotMoveTo(session.c.d, status);
            }
          }
          return Boolean.TRUE;
        }
      default:
        {
          s0_2 store = (s0_2) this.primary;
          List<String> requestedNames = (List<String>) this.secondary;
          store.getClass();
          HashMap hashMap = new HashMap();
          for (p0_2 session : (Collection<p0_2>) store.d.values()) {
            String name = session.c.a;
            if (requestedNames.contains(name)) {
              p0_2 existingSession = (p0_2) hashMap.get(name);
              // Starting at -1 means any session with a >= 0 beats an absent entry; a tie keeps
              // the first one seen. Example: sessions for "x" with a of 2 and 5 map "x" to the one
              // with 5.
              int existingVersion = existingSession == null ? -1 : existingSession.a;
              int currentVersion = session.a;
              if (existingVersion < currentVersion) {
                hashMap.put(name, session);
              }
            }
          }

          return hashMap;
        }
    }
  }

  /**
   * Decodes the source at a power-of-two sample size, rotates it by angle, then compresses into
   * secondary, lowering quality until the output fits maxFileSizeKB or quality reaches its floor.
   * The target path must contain "/" so its parent directory can be derived; null is returned when
   * that directory cannot be created. Format and output directory come from the b2 in primary.
   */
  public final File compressImage(String sourceFilePath, String targetFilePath, int maxWidth, int maxHeight, int angle, long maxFileSizeKB) throws IOException
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(sourceFilePath, options);

    int imageHeight = options.outHeight;
    int imageWidth  = options.outWidth;
    int sampledSize = 1;

    // Figure out sample size
    while (imageHeight / sampledSize > maxHeight || imageWidth / sampledSize > maxWidth) {
      // Example: a 4000x3000 image with limits 1280x960 tries 1 and 2, then stops at 4, decoding
      // at roughly 1000x750.
      sampledSize *= 2;
    }

    options.inSampleSize = sampledSize;
    options.inJustDecodeBounds = false;

    Bitmap decoded = BitmapFactory.decodeFile(sourceFilePath, options);

    Matrix matrix = new Matrix();
    matrix.postRotate(angle);

    Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    if (result == null) {
      throw new NullPointerException("Luban Compressbitmap cannot be null");
    }

    File outputFile = new File(targetFilePath.substring(0, targetFilePath.lastIndexOf("/")));
    if (!outputFile.exists() && !outputFile.mkdirs()) {
      return null;
    }

    // The stream is kept in secondary and reused across calls; its first size is width*height
    // bytes for the rotated bitmap.
    if ((ByteArrayOutputStream) this.secondary == null) {
      this.secondary = new ByteArrayOutputStream(result.getWidth() * result.getHeight());
    } else {
        ((ByteArrayOutputStream) this.secondary).reset();
    }

    int compressQuality = 100;
    Bitmap.CompressFormat format = (Bitmap.CompressFormat) ((b2) this.primary).f;

    // Lower the quality in steps of 6 until the output fits the size limit
    for (result.compress(format, compressQuality, ((ByteArrayOutputStream) this.secondary));
         (((ByteArrayOutputStream) this.secondary).size() / 1024) > maxFileSizeKB && compressQuality > 6;
         result.compress(format, compressQuality, ((ByteArrayOutputStream) this.secondary))) {

      ((ByteArrayOutputStream) this.secondary).reset();
      // Size uses integer kilobytes, so 1023 bytes counts as 0. Quality steps 100, 94, ... 10, 4;
      // at 4 the loop ends whatever the size. For PNG the platform ignores quality, so every pass
      // yields the same size.
      compressQuality -= 6;
    }

    // The bytes are already in the stream, so the rotated bitmap can be freed before writing the
    // file.
    result.recycle();

    try (FileOutputStream fos = new FileOutputStream(targetFilePath)) {
      ((ByteArrayOutputStream) this.secondary).writeTo(fos);
    }

    return new File(targetFilePath);
  }

  /**
   * A non-Throwable argument fails the cast with ClassCastException.
   */
  @Override
  public final void d(Object error)
  {
    ((hb.c_2) this.primary).c((Throwable) error);
  }

  /**
   * Type 13: the same lb.a_2 that the constructor passed into secondary's n8.t_2.
   */
  public final lb.a_2 getConverter()
  {
    return (lb.a_2) ((va.a_2) this.primary).c;
  }

  /**
   * Name is "Luban_" plus the current milliseconds, with ".webp" for WEBP and ".jpg" for every
   * other format, inside the directory b2.e. Two calls in the same millisecond produce the same
   * path.
   */
  public final String buildOutputPath()
  {
    String fileName = "Luban_" + System.currentTimeMillis();
    StringBuilder sb = new StringBuilder(fileName);

    final String suffix = (Bitmap.CompressFormat) ((b2) this.primary).f == Bitmap.CompressFormat.WEBP ? ".webp" : ".jpg";

    sb.append(suffix);

    return ((File) ((b2) this.primary).e).getAbsolutePath() + File.separator + sb;
  }

  /**
   * Double-checked lock on this, so concurrent first calls create one File. The name embeds the
   * persistence key and the folder is the app's files directory; checkNotDeleted runs before the
   * context is read.
   */
  public final File getInstallationFile()
  {
    if ((File) this.primary == null) {
      synchronized (this) {
        if ((File) this.primary == null) {

          r7.g_2 firebaseApp = ((r7.g_2) this.secondary);

          firebaseApp.checkNotDeleted();
          File folder = firebaseApp.applicationContext.getFilesDir();
          String fileName = "PersistedInstallation." + ((r7.g_2) this.secondary).getPersistenceKey() + ".json";

          this.primary = new File(folder, fileName);
        }
      }
    }

    return (File) this.primary;
  }

  public final void writeInstallation(k8.a_2 prefs)
  {
    try {
      JSONObject json = new JSONObject();

      json.put("Fid", prefs.firebaseInstallationId);
      // Status is stored as an ordinal and read back with values()[ordinal], so the k8.c_2
      // constant order must stay stable.
      json.put("Status", prefs.registrationStatus.ordinal());
      json.put("AuthToken", prefs.authToken);
      json.put("RefreshToken", prefs.refreshToken);
      json.put("TokenCreationEpochInSecs", prefs.tokenCreationEpochInSecs);
      json.put("ExpiresInSecs", prefs.expiresInSecs);
      json.put("FisError", prefs.fisError);

      r7.g_2 firebaseApp = ((r7.g_2) this.secondary);
      firebaseApp.checkNotDeleted();

      // The JSON goes to a temporary file in the same directory first, so the existing record is
      // replaced only after the full text is written.
      File cacheFile = File.createTempFile("PersistedInstallation",
                                           "tmp", firebaseApp.applicationContext.getFilesDir());

      try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
        outputStream.write(json.toString().getBytes("UTF-8"));
      }

      if (!cacheFile.renameTo(getInstallationFile())) {
        throw new IOException("unable to rename the tmpfile to PersistedInstallation");
      }
    } catch (JSONException | IOException e) {
      // Write failures are ignored.
    }
  }

  /**
   * A missing or unparsable file falls back to an empty JSON object, giving null strings, status
   * ordinal 0 and zero times. The file is read in 16 KiB chunks until read returns -1.
   */
  public final k8.a_2 readInstallation()
  {
    JSONObject json;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    try (FileInputStream fis = new FileInputStream(getInstallationFile())) {
      byte[] buffer = new byte[16384];
      while (true) {
        int read = fis.read(buffer, 0, buffer.length);
        if (read < 0) {
          break;
        }

        outputStream.write(buffer, 0, read);
      }
      json = new JSONObject(outputStream.toString());
    } catch (IOException | JSONException e) {
      json = new JSONObject();
    }

    String firebaseInstallationId = json.optString("Fid", null);
    int registrationStatus = json.optInt("Status", 0);
    String authToken = json.optString("AuthToken", null);
    String refreshToken = json.optString("RefreshToken", null);
    long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
    long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
    String fisError = json.optString("FisError", null);

    int _ignore = k8.a_2.h;

    c4_2 builder = new c4_2();
    builder.tokenCreationEpochInSecs = 0L;
    builder.setRegistrationStatus(k8.c_2.ATTEMPT_MIGRATION);
    builder.expiresInSecs = 0L;
    builder.firebaseInstallationId = firebaseInstallationId;
    // This overrides the ATTEMPT_MIGRATION set just above, so the stored ordinal always decides
    // the status.
    builder.setRegistrationStatus(k8.c_2.values()[registrationStatus]);
    builder.authToken = authToken;
    builder.refreshToken = refreshToken;
    builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    builder.expiresInSecs = expiresInSecs;
    builder.fisError = fisError;
    return builder.build();
  }

  public final void fail()
  {
    n_2 base = (n_2) ((androidx.appcompat.widget.j_2) this.secondary).w;

    base.getClass();
    // Always fails at this point.
    throw null;
  }

  /**
   * Caches one result per googleApi.d() code in primary. On a miss, a cached 0 for any higher code
   * yields 0 without calling the availability source; otherwise secondary's
   * isGooglePlayServicesAvailable decides. Example: with {20: 0} cached, code 15 gives 0 and is
   * cached; code 25 triggers a lookup.
   */
  public final int resolveErrorCode(Context context, i5.i_2 googleApi)
  {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(googleApi);

    int errorCode = googleApi.d();
    int resultCode = ((SparseIntArray) this.primary).get(errorCode, -1);

    if (resultCode != -1) {
      return resultCode;
    }

    // A cached zero for a higher code means no lookup is needed.
    resultCode = -1;

    for (int i = 0; i < ((SparseIntArray) this.primary).size(); i++) {
      int key = ((SparseIntArray) this.primary).keyAt(i);
      if (key > errorCode && ((SparseIntArray) this.primary).get(key) == 0) {
        resultCode = 0;
        break;
      }
    }

    if (resultCode == -1) {
      resultCode = ((f5.f_2) this.secondary).isGooglePlayServicesAvailable(context, errorCode);
    }

    ((SparseIntArray) this.primary).put(errorCode, resultCode);

    return resultCode;
  }

  /**
   * Type 3. Primary rules run first, each on a fresh clone of sessionInfo's variables taken before
   * it runs; a non-g_2 result counts as -1 and also restores the clone. Secondary rules then run
   * with no snapshot, and their converted results are discarded. One k5_2 wrapper is shared by
   * every rule call.
   */
  public final void executeRules(n8.t_2 event, e.d_2 sessionInfo)
  {
    k5_2 map = new k5_2(sessionInfo);

    for (Integer key : ((TreeMap<Integer, com.google.android.gms.internal.measurement.m_2>) this.primary).keySet()) {
      com.google.android.gms.internal.measurement.b_2 variables = ((com.google.android.gms.internal.measurement.b_2) sessionInfo.variables).clone();
      com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.m_2) ((TreeMap<Integer, com.google.android.gms.internal.measurement.m_2>) this.primary).get(key)).d(event, Collections.singletonList(map));
      int controlValue = -1;

      if (result instanceof com.google.android.gms.internal.measurement.g_2) {
        controlValue = m3_2.h(result.a());
      }
      // Restore the previous variables unless the rule returned another value.
      if (controlValue == 2 || controlValue == -1) {
        sessionInfo.variables = variables;
      }
    }

    for (Integer key : ((TreeMap<Integer, com.google.android.gms.internal.measurement.m_2>) this.secondary).keySet()) {
      com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.m_2) ((TreeMap<Integer, com.google.android.gms.internal.measurement.m_2>) this.secondary).get(key)).d(event, Collections.singletonList(map));

      if (result instanceof com.google.android.gms.internal.measurement.g_2) {
        m3_2.h(result.a());
      }
    }
  }

  @Override
  public final String toString()
  {
    // Type 1 produces "SimpleName{a=1, b=2}", with ", " only between entries and "Name{}" for an
    // empty list; every other type uses Object's form.
    switch (type) {
      case 1:

        StringBuilder sb = new StringBuilder(100);
        sb.append(this.secondary.getClass().getSimpleName()).append('{');

        int size = ((List<String>) this.primary).size();
        for (int i = 0; i < size; i++) {
          sb.append(((List<String>) this.primary).get(i));

          if (i < size - 1) {
            sb.append(", ");
          }
        }

        return sb.append('}').toString();

      default:
        return super.toString();
    }
  }

  /**
   * Each call passes a new y0_2 built from the stored padding, never the stored object itself.
   */
  @Override
  public final g2_2 onApplyWindowInsets(View view, g2_2 insets)
  {
    r6.n_2 insetsListener = (r6.n_2) this.primary;
    y0_2 padding    = (y0_2) this.secondary;

    y0_2 initialPadding = new y0_2(padding);
    return insetsListener.onApplyWindowInsets(view, insets, initialPadding);
  }


  /**
   * Type 2. The argument is ignored, and codes missing from the empty cache are looked up through
   * f5.e_2.INSTANCE.
   */
  public ObjectHolder(int unused)
  {
    f5.e_2 availability = f5.e_2.INSTANCE;
    type = 2;
    this.primary = new SparseIntArray();
    this.secondary = availability;
  }

  /**
   * Type 13: secondary's n8.t_2 is built from the same view and the converter held in primary,
   * which getConverter also returns.
   */
  public ObjectHolder(View view, AttributeSet attrs)
  {
    type = 13;
    va.a_2 attributes = new va.a_2(view, attrs);
    this.primary = attributes;
    this.secondary = new n8.t_2(view, (lb.a_2) attributes.c);
  }

  /**
   * Type 0: fail reads the owner back from secondary.
   */
  public ObjectHolder(androidx.appcompat.widget.j_2 owner, AlertDialog target)
  {
    type = 0;
    this.secondary = owner;
    this.primary = target;
  }

  /**
   * Type 12: secondary stays null until compressImage creates the reusable stream.
   */
  public ObjectHolder(b2 config)
  {
    type = 12;
    this.primary = config;
  }

  /**
   * Type 1: a null target throws at once, and the empty list feeds addEntry and toString.
   */
  public ObjectHolder(Object target)
  {
    type = 1;
    Preconditions.checkNotNull(target);
    this.secondary = target;
    this.primary = new ArrayList<>();
  }

  /**
   * Leaves primary null; the installation methods need this form with an r7.g_2 as value.
   */
  public ObjectHolder(Object value, int type)
  {
    this.type = type;
    this.secondary = value;
  }

  /**
   * Note the order: value goes to secondary and first to primary.
   */
  public ObjectHolder(Object value, int type, Object first)
  {
    this.type = type;
    this.secondary = value;
    this.primary = first;
  }

  /**
   * Same fields as the previous form with the arguments in primary, secondary, type order.
   */
  public ObjectHolder(Object first, Object second, int type)
  {
    this.type = type;
    this.primary = first;
    this.secondary = second;
  }
}
