package com.mitevel.mitevel.Fragments.Documents;

import androidx.compose.runtime.internal.f_2;

public abstract class DocumentsComposables {
    /**
     * The empty-state instance renders contentLambda inside the theme. Each instance keeps its own
     * fixed numeric key.
     */
    public static final f_2 contentLambda = new f_2(false, 145352333, DocumentsContentLambda.CONTENT);

    public static final f_2 emptyStateLambda = new f_2(false, -2024351688, DocumentsContentLambda.EMPTY_STATE);
}
