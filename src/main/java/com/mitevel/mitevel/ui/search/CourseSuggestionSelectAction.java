/*
 * Click handler for a course suggestion that toggles the selection. Tapping the course that is
 * already selected clears it through onSelect(null). Any other course is passed to onSelect, and
 * ModalSheetHider then hides the sheet in the given coroutine scope.
 */
package com.mitevel.mitevel.ui.search;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.material3.SheetState;

import com.mitevel.falcon.autocomplete.CourseSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CourseSuggestionSelectAction implements Function0 {
    public final CourseSuggestion selected;
    public final CourseSuggestion suggestion;
    public final Function1 onSelect;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;

    public CourseSuggestionSelectAction(CourseSuggestion selected, CourseSuggestion suggestion, Function1 onSelect, kotlinx.coroutines.CoroutineScope scope, SheetState sheetState) {
        this.selected = selected;
        this.suggestion = suggestion;
        this.onSelect = onSelect;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Courses are matched by getId, not by reference, and a null selected always falls to the
        // else branch. Example: selected id 7 and suggestion id 7 give onSelect(null), and the
        // sheet stays open.
        if (this.selected != null && this.selected.getId() == this.suggestion.getId()) {
            this.onSelect.invoke(null);
        } else {
            this.onSelect.invoke(this.suggestion);
            new ModalSheetHider(this.sheetState).hideIn(this.scope);
        }
        return Unit.INSTANCE;
    }
}
