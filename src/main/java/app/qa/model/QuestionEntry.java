/*
 * Immutable pairing of a QuestionData with a visibility flag, both fixed at construction.
 */
package app.qa.model;

import com.mitevel.mitevel.API.Models.QA.QuestionData;

public final class QuestionEntry {
    public final boolean visible;
    public final QuestionData question;

    public QuestionEntry(boolean visible, QuestionData question) {
        this.visible = visible;
        this.question = question;
    }
}
