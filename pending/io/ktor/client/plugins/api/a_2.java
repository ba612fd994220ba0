/*
 * A single-method contract: a receives an io.ktor client and an Sb.g_2 handler.
 */
package io.ktor.client.plugins.api;

public interface a_2 {
    void a(io.ktor.client.e_2 client, Sb.g_2 handler);
}
