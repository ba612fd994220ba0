/*
 * Sends a map id and message for a context, and exposes its tag.
 */
package unnamed;

import android.content.Context;

public interface Reporter {
  void report(Context context, String mapId, String message) throws ChainedException;
  String getTag();
}
