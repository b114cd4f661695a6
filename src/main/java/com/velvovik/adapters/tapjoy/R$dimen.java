package com.velvovik.adapters.tapjoy;

/**
 * Empty resource class; it holds no ids.
 */
public final class R$dimen {}
