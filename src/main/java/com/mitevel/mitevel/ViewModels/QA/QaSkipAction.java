/*
 * Singleton action with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.QA;

public final class QaSkipAction implements QaAction {
    public static final QaSkipAction instance = new QaSkipAction();
}
