package com.sigmob.sdk.base.common;

/**
 * Declares no members; subclasses supply everything.
 */
public abstract class BaseAdComponent {

};
