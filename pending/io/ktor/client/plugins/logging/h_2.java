/*
 * A one-method sink: k takes a single String message.
 */
package io.ktor.client.plugins.logging;

public interface h_2 {
    void k(String message);
}
