/*
 * Stand-in for Let's com.canelmas.let.DeniedPermission; the callers only name the type.
 */
package com.canelmas.let;

public final class DeniedPermission {
}
