/*
 * Empty class with no fields; parsing a reply into it keeps no data.
 */
package com.mitevel.mitevel.API.Models;

public class IgnoredResponse {
}
