package app.prilevio.ui2;

import android.content.Context;

import app.model2.CourseItem;
import app.model2.Document;
import app.model2.LibraryItem;
import app.model2.Question;
import R.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler where the mode picks both the destination and the expected item subtype. Modes 0
 * and 3 open a Document, 1 and 4 a CourseItem, and 2 and any other value a Question.
 */
public final class ClickAction implements Function0 {
    public final int mode;
    public final Function1 onClick;
    public final LibraryItem item;
    public final Context context;

    public ClickAction(Function1 onClick, LibraryItem item, Context context, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.item = item;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onClick always runs before the cast and the navigation. If item is not the subtype the
        // mode expects, onClick has already received it by the time ClassCastException is thrown.
        switch (this.mode) {
            case 0:
                this.onClick.invoke(this.item);
                AppHelpers.openDocument(this.context, ((Document) this.item).id);
                return Unit.a;
            case 1:
                this.onClick.invoke(this.item);
                AppHelpers.openCourse(this.context, ((CourseItem) this.item).id, ((CourseItem) this.item).parentId, new String());
                return Unit.a;
            case 2:
                this.onClick.invoke(this.item);
                AppHelpers.openQuestion(this.context, ((Question) this.item).id);
                return Unit.a;
            case 3:
                this.onClick.invoke(this.item);
                AppHelpers.openDocument(this.context, ((Document) this.item).id);
                return Unit.a;
            case 4:
                this.onClick.invoke(this.item);
                AppHelpers.openCourse(this.context, ((CourseItem) this.item).id, ((CourseItem) this.item).parentId, new String());
                return Unit.a;
            default:
                this.onClick.invoke(this.item);
                AppHelpers.openQuestion(this.context, ((Question) this.item).id);
                return Unit.a;
        }
    }
}
