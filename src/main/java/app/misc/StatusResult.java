/*
 * Pending result with no looper argument whose N hook returns the given Status itself as the
 * result.
 */
package app.misc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusResult extends BasePendingResult
{

  protected StatusResult()
  {
    super(null);
  }

  @Override
  public final com.google.android.gms.common.api.Result N(Status status)
  {
    return status;
  }
}
