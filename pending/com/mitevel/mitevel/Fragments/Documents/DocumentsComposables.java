/*
 * Holds two shared composable lambdas, each backed by a DocumentsContentLambda variant; the
 * empty-state one renders the content lambda inside AppTheme, so it depends on contentLambda.
 */
package com.mitevel.mitevel.Fragments.Documents;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DocumentsComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(145352333, false, DocumentsContentLambda.CONTENT);

    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-2024351688, false, DocumentsContentLambda.EMPTY_STATE);
}
