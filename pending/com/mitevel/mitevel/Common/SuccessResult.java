/*
 * Success variant of Result that holds the returned data in a final field.
 */
package com.mitevel.mitevel.Common;

public final class SuccessResult extends Result {
   public final Object data;

   public SuccessResult(Object data) {
      this.data = data;
   }
}
