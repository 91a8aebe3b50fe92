package app.misc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusResult extends BasePendingResult
{

  protected StatusResult()
  {
    super(null);
  }

  /**
   * Returns the given status itself as the result.
   */
  @Override
  public final g5.k_2 N(Status status)
  {
    return status;
  }
}
