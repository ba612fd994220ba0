/*
 * Failure variant of Result, holding a nullable numeric code and a message fixed at construction.
 */
package com.mitevel.mitevel.Common;

public final class ErrorResult extends Result {
   public final Integer code;
   public final String message;

   public ErrorResult(Integer code, String message) {
      this.code = code;
      this.message = message;
   }
}
