/*
 * Provides eight shared composable content singletons, built once in the static initializer with
 * classId 0 to 7, and a single invoke that branches on classId. classId 0 never skips and returns
 * the bottom sheet WindowInsets from BottomSheetDefaults instead of Unit. Ids 1 to 7 draw a drag
 * handle, a large title, a spacer of size 40 or one of four icons. Every drawing branch first
 * tests the change mask against the composer's skipping state. The instances hold no state beyond
 * classId, so each singleton can be reused wherever its content is needed.
 */
package com.mitevel.mitevel.ui.Components;




import androidx.compose.ui.res.StringResources_androidKt;
import com.mitevel.mitevel.ui.compose.ComposeColors;
import androidx.compose.material3.TypographyKt;
import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import com.mitevel.mitevel.ui.compose.M3;
import com.mitevel.mitevel.ui.compose.ComposeText;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.ops.TensorOps;
import app.compose.theme.AppColors;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.BottomSheetDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// One composable lambda class shared by several small pieces of content, picked by classId.
public final class MultiContentLambda implements Function2 {
   public static final MultiContentLambda clearIconContent;
   public static final MultiContentLambda disclaimerIconContent;
   public static final MultiContentLambda hidePasswordAltIconContent;
   public static final MultiContentLambda hidePasswordIconContent;
   /**
    * Built with classId 0, so invoking it yields WindowInsets rather than Unit.
    */
   public static final MultiContentLambda paddingProvider;
   public static final MultiContentLambda spacerContent;
   public static final MultiContentLambda titleContent;
   public static final MultiContentLambda topBarContent;
   /**
    * Selects the branch in invoke; any value outside 0 to 6, not only 7, takes the disclaimer icon
    * branch.
    */
   public final int classId;

   static {
      // Each id maps to exactly one singleton, and the field name only labels the branch invoke
      // takes for that id.
      paddingProvider = new MultiContentLambda(0);
      topBarContent = new MultiContentLambda(1);
      titleContent = new MultiContentLambda(2);
      spacerContent = new MultiContentLambda(3);
      clearIconContent = new MultiContentLambda(4);
      hidePasswordIconContent = new MultiContentLambda(5);
      hidePasswordAltIconContent = new MultiContentLambda(6);
      disclaimerIconContent = new MultiContentLambda(7);
   }

   /**
    * Public, so further instances can be made; any id outside 0 to 6 behaves like 7.
    */
   public MultiContentLambda(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      // o1 must be a Number; it is read before branching so every drawing branch can test it.
      int changed = ((Number)o1).intValue();
      int id = this.classId;
      androidx.compose.foundation.layout.WindowInsets insets;
      if (id != 0) {
         if (id != 1) {
            if (id != 2) {
               if (id != 3) {
                  if (id != 4 && id != 5 && id != 6) {
                     // Each drawing branch is bypassed when the low two bits of changed equal 2
                     // and skipping is true. Then skipToGroupEnd() runs and Unit is returned.
                     if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                     } else {
                        // The tint is ComposeColors.packedBlack, whereas ids 4 to 6 pass
                        // packedUnspecified.
                        com.mitevel.mitevel.ui.compose.M3.Icon(PainterResources_androidKt.painterResource(2131231122, composer, 6), "legal disclaimer", null, ComposeColors.packedBlack, composer, 3120, 4);
                     }

                     return Unit.INSTANCE;
                  } else if ((changed & 3) == 2 && composer.getSkipping()) {
                     composer.skipToGroupEnd();
                  } else {
                     // Traced by id: 4 gives 2131231084, 5 gives 2131231119, 6 gives 2131231166.
                     int iconRes = id != 4 ? (id != 5 ? 2131231166 : 2131231119) : 2131231084;
                     // Only id 4 gets the clear-text description; ids 5 and 6 share the same one.
                     String description = id != 4 ? "hide password" : "Clear Text";
                     com.mitevel.mitevel.ui.compose.M3.Icon(PainterResources_androidKt.painterResource(iconRes, composer, 6), description, null, ComposeColors.packedUnspecified, composer, 3120, 4);
                     return Unit.INSTANCE;
                  }
               } else if ((changed & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  SpacerKt.Spacer(ComposeModifiers.size(Modifier.Companion, 40), composer, 6);
                  return Unit.INSTANCE;
               }
            } else if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The title string and the theme's titleLarge style are read from the current
               // composition on each run of this branch.
               String title = StringResources_androidKt.stringResource(2131952737, composer, 0);
               androidx.compose.runtime.ProvidableCompositionLocal styleLocal = TypographyKt.getLocalTypography();
               androidx.compose.ui.text.TextStyle style = ((Typography)composer.consume(styleLocal)).getTitleLarge();
               long fontSize = TensorOps.spOf(24);
               // The style is copied with AppColors.titleColor and the font size from
               // TensorOps.spOf(24); all other Text arguments are passed as null, 0 or false.
               M3.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ComposeText.copy(style, AppColors.titleColor, fontSize), composer, 0, 0, 65534);
               return Unit.INSTANCE;
            }
         } else if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Example: id 1 with changed 2 while skipping draws nothing; with changed 0 it draws
            // the handle.
            M3.DragHandle(null, 0.0F, 0.0F, null, 0L, composer, 196608, 31);
            return Unit.INSTANCE;
         }
      } else {
         // This branch never checks changed, so it always reads the insets. startReplaceGroup and endReplaceGroup bracket
         // that read.
         composer.startReplaceGroup(730433912);
         BottomSheetDefaults defaults = BottomSheetDefaults.INSTANCE;
         insets = defaults.getWindowInsets(composer, 6);
         composer.endReplaceGroup();
         // Returned as the Function2 result, so whoever invokes paddingProvider receives
         // WindowInsets rather than Unit.
         return insets;
      }

      // Reached only after a bypass branch for classId 1 to 6 has run skipToGroupEnd().
      return Unit.INSTANCE;
   }
}
