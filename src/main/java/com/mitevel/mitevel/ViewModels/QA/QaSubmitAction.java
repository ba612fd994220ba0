/*
 * Singleton action with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.QA;

public final class QaSubmitAction implements QaAction {
    public static final QaSubmitAction instance = new QaSubmitAction();
}
