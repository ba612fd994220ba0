/*
 * Retrofit endpoint that reports one view of a document, identified by typeId in the path.
 */
package com.mitevel.mitevel.API.Services;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ContentViewService {

    @POST("/api/v1/documents/{typeId}/view/")
    Call<Void> logDocumentView(@Path("typeId") long typeId);

}
