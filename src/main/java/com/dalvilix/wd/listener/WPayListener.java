package com.dalvilix.wd.listener;

/**
 * Pay listener, stored by initPay for a platform that supports paying.
 */
public interface WPayListener {
}
