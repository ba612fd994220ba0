/*
 * Turns a failed Retrofit response into an IOException carrying the HTTP status code and a
 * readable message. The constructor reads the error body once and parses it with Gson as an
 * ErrorResponse, taking the first validation message or else the error's own message. Bodies that
 * fail to parse give "Unknown error", and a response with no error body falls back to its HTTP
 * status message. Callers may later replace the code or swap in a fixed invalid-params message.
 */
package com.mitevel.mitevel.Common;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.reflect.TypeToken;

import retrofit2.Response;

public final class ApiException extends IOException {
   private Integer errorCode;
   private String errorMessage;
   private Response<? extends Object> response;

   public ApiException(Response<? extends Object> response) throws IOException {
      this.response = response;
      this.errorCode = 0;
      this.errorMessage = "";
      Response<? extends Object> current = this.response;
      String message = null;
      // A null response leaves errorCode null rather than the 0 set just above.
      this.errorCode = current != null ? Integer.valueOf(current.code()) : null;
      Response<? extends Object> errorSource = this.response;
      ResponseBody errorBody;
      String errorJson;
      if (errorSource != null && (errorBody = errorSource.errorBody()) != null) {
         // OkHttp lets the body be read only once, and an IOException here escapes the
         // constructor.
         errorJson = errorBody.string();
      } else {
         errorJson = null;
      }

      if (errorJson != null) {
         // Prefer the first listed message, falling back to the error's own message
         try {
            ErrorResponse parsed = new Gson().fromJson(errorJson, TypeToken.get(ErrorResponse.class));
            List messages = parsed.getError().getValidationList();
            if (messages != null) {
               message = (String) CollectionsKt.firstOrNull(messages);
               if (message == null) {
                  message = parsed.getError().getMessage();
               }
            } else {
               message = parsed.getError().getMessage();
            }
         } catch (Exception e) {
            // Any parsing failure lands here, including a null parse result or a missing error
            // object, both of which throw on dereference.
            message = "Unknown error";
         }
      } else if (errorSource != null) {
         message = errorSource.message();
      }

      this.errorMessage = message;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final void setErrorCode(Integer errorCode) {
      this.errorCode = errorCode;
   }

   public final Integer getErrorCode() {
      return this.errorCode;
   }

   public final void setInvalidParamsMessage() {
      this.errorMessage = "Bad Request, Invalid params";
   }
}
