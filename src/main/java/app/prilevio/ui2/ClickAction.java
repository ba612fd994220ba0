/*
 * Navigation callback for a search result. When invoked, it first passes the item to onClick and
 * then opens the matching screen through AppHelpers, using ids read from the item. The mode fixed
 * at construction decides both the subtype the item is cast to and which AppHelpers method runs.
 */
package app.prilevio.ui2;

import android.content.Context;

import com.mitevel.mitevel.Models.CourseSearchResult;
import com.mitevel.mitevel.Models.DocumentSearchResult;
import com.mitevel.mitevel.Models.QuestionSearchResult;
import com.mitevel.mitevel.Models.SearchResult;
import R.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler where the mode picks both the destination and the expected item subtype. Modes 0
 * and 3 open a DocumentSearchResult, 1 and 4 a CourseSearchResult, and 2 and any other value a
 * QuestionSearchResult.
 */
public final class ClickAction implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final SearchResult item;
    /**
     * Passed as the first argument of every AppHelpers call.
     */
    public final Context context;

    /**
     * Takes the mode last; nothing here checks that item is the subtype the mode expects.
     */
    public ClickAction(Function1 onClick, SearchResult item, Context context, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.item = item;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onClick runs before the cast in every branch, so with a mismatched item the listener has
        // already been called when ClassCastException is thrown, and no screen opens.
        switch (this.mode) {
            case 0:
                this.onClick.invoke(this.item);
                AppHelpers.openDocument(this.context, ((DocumentSearchResult) this.item).getDocumentId());
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.item);
                // Reads schoolId and courseId from the same item and passes them to openCourse in
                // that order.
                AppHelpers.openCourse(this.context, ((CourseSearchResult) this.item).getSchoolId(), ((CourseSearchResult) this.item).getCourseId(), new String());
                return Unit.INSTANCE;
            case 2:
                this.onClick.invoke(this.item);
                AppHelpers.openQuestion(this.context, ((QuestionSearchResult) this.item).getQuestionId());
                return Unit.INSTANCE;
            case 3:
                this.onClick.invoke(this.item);
                AppHelpers.openDocument(this.context, ((DocumentSearchResult) this.item).getDocumentId());
                return Unit.INSTANCE;
            case 4:
                this.onClick.invoke(this.item);
                AppHelpers.openCourse(this.context, ((CourseSearchResult) this.item).getSchoolId(), ((CourseSearchResult) this.item).getCourseId(), new String());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item);
                AppHelpers.openQuestion(this.context, ((QuestionSearchResult) this.item).getQuestionId());
                return Unit.INSTANCE;
        }
    }
}
