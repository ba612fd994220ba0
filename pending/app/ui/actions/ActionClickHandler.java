/*
 * Routes a view to one call on the router's g0_2 target, chosen by actionType: 0 calls c(view, -1,
 * true), 1 calls c(view, 0, true), 2 calls b(view), and any other value calls c(view, 0, false).
 */
package app.ui.actions;

import app.core.AbstractRouter;

import android.view.View;

import androidx.recyclerview.widget.g0_2;

public final class ActionClickHandler extends AbstractRouter {
   public final int actionType;

   public ActionClickHandler(g0_2 listener, int actionType) {
      super(listener, 4);
      this.actionType = actionType;
   }

   @Override
   public void bindView(View view) {
      switch(this.actionType) {
      case 0:
         ((g0_2)this.target).c(view, -1, true);
         break;
      case 1:
         ((g0_2)this.target).c(view, 0, true);
         break;
      case 2:
         ((g0_2)this.target).b(view);
         break;
      default:
         ((g0_2)this.target).c(view, 0, false);
      }

   }
}
