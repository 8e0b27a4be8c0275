/*
 * Stand-in for Let's com.canelmas.let.RuntimePermissionRequest; the callers only name the type.
 */
package com.canelmas.let;

public interface RuntimePermissionRequest {
}
