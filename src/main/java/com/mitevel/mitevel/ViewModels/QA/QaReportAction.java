/*
 * Singleton action with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels.QA;

public final class QaReportAction implements QaAction {
    public static final QaReportAction instance = new QaReportAction();
}
