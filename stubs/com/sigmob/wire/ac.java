/*
 * Stand-in for the protobuf runtime's field annotation under its obfuscated name: a is the tag,
 * b the key adapter of a map field, c the adapter, d the label.
 */
package com.sigmob.wire;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ac {
    int a();

    String b() default "";

    String c();

    ad d() default ad.OPTIONAL;
}
