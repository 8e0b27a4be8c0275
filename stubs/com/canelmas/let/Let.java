/*
 * Stand-in for Let's com.canelmas.let.Let. Without build-time weaving no @AskPermission call is
 * ever held back for a permission request, so there is never a pending call for handle() to run or
 * reject: it does nothing.
 */
package com.canelmas.let;

public final class Let {

    private Let() {
    }

    public static void handle(Object source, int requestCode, String[] permissions, int[] grantResults) {
    }
}
