/*
 * Holds a mode, a SearchResult, three callbacks and an integer flags value, and when invoked as a
 * Function2 with a Composer and an Integer, passes them on to one composable. The fields are set
 * once, so every invocation calls the same composable with the same arguments.
 */
package app.prilevio.ui2;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.Models.SearchResult;
import qa.NegateOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls one of two overlay composables with the stored arguments. Mode 0 goes to a_2.b, and any
 * other mode to NegateOps.ItemOverlay.
 */
public final class OverlayContent implements Function2 {
    /**
     * Only 0 is special; any other value, negative included, takes the default branch.
     */
    public final int mode;
    public final SearchResult state;
    public final Function1 onSelected;
    public final Function1 onChanged;
    public final Function1 onDismiss;
    public final int flags;

    /**
     * The parameters come in a different order from the fields, and mode is last.
     */
    public OverlayContent(SearchResult state, Function1 onSelected, Function1 onChanged, Function1 onDismiss, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onSelected = onSelected;
        this.onChanged = onChanged;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                // A non-Composer first argument, or a non-Integer second argument, throws
                // ClassCastException. The Integer is unboxed but its value is discarded.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before conversion. For example, flags 4 becomes 5, and flags
                // 5 stays 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                android.support.v4.media.session.a_2.b(this.state, this.onSelected, this.onChanged, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches convert the flags the same way, so the two composables get
                // identical changed flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NegateOps.ItemOverlay(this.state, this.onSelected, this.onChanged, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
