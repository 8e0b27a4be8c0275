/*
 * Stand-in for Let's com.canelmas.let.AskPermission (runtime permissions). The real library weaves
 * a permission request around each annotated method at build time; nothing weaves here, so the
 * annotation only marks the permissions a method needs and the method runs as written.
 */
package com.canelmas.let;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AskPermission {
    String[] value();
}
