/*
 * Stand-in for the protobuf runtime's field label under its obfuscated name.
 */
package com.sigmob.wire;

public enum ad {
    OPTIONAL,
    REPEATED
}
