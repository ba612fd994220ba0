/*
 * Passes the given context unchanged to ContextViewBase's constructor.
 */
package app.view;

import app.lambdas.ContextViewBase;

import android.content.Context;

public final class BaseContextView extends ContextViewBase {
  public static final int DEFAULT_ROTATION = 0;

  public BaseContextView(Context context) {
    super(context);
  }
}
