package com.mitevel.mitevel.API;

/**
 * A wrapper interface to issue proper bindings keys to dependency injection framework for the
 * Hilt codegen.
 */
public interface HiltWrapper_RestClient_UserServiceKotlinEntryPoint extends RestClient.UserServiceKotlinEntryPoint {
}
