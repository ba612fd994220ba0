/*
 * Maps an error reply of the form {"error": {"validation": [...]}} so callers can read its
 * messages through getErrorBody().getValidation().
 */
package com.mitevel.mitevel.API.Models.Onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SignupError {

    /**
     * Is null when the JSON has no error key.
     */
    @SerializedName("error")
    @Expose
    private ErrorBody errorBody;

    public ErrorBody getErrorBody() {
        return errorBody;
    }

    public class ErrorBody {
        @SerializedName("validation")
        @Expose
        private List<String> validation = new ArrayList<>();

        public List<String> getValidation() {
            return validation;
        }
    }
}
