/*
 * Twelve stateless answer actions, variantA through variantL. With no fields and no equals
 * override they differ only by identity, so callers must compare against these shared references.
 * A newly constructed instance would equal none of them.
 */
package com.mitevel.mitevel.ViewModels.QA;

public final class QaAnswerAction implements QaAction {
    public static final QaAnswerAction variantA = new QaAnswerAction();
    public static final QaAnswerAction variantB = new QaAnswerAction();
    public static final QaAnswerAction variantC = new QaAnswerAction();
    public static final QaAnswerAction variantD = new QaAnswerAction();
    public static final QaAnswerAction variantE = new QaAnswerAction();
    public static final QaAnswerAction variantF = new QaAnswerAction();
    public static final QaAnswerAction variantG = new QaAnswerAction();
    public static final QaAnswerAction variantH = new QaAnswerAction();
    public static final QaAnswerAction variantI = new QaAnswerAction();
    public static final QaAnswerAction variantJ = new QaAnswerAction();
    public static final QaAnswerAction variantK = new QaAnswerAction();
    public static final QaAnswerAction variantL = new QaAnswerAction();
}
