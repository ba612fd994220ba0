package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

/**
 * Both fields are boxed and may be null, so callers must check them before unboxing.
 */
public class QACategory {
    @a_2
    @c_2("category_id")
    private Long categoryId;

    @a_2
    @c_2("subject")
    private String subject;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getSubject() {
        return subject;
    }
}
