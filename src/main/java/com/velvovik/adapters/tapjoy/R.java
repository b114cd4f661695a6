package com.velvovik.adapters.tapjoy;

/**
 * Empty resource classes; they hold no ids.
 */
public final class R {
    public static final class anim {}
    public static final class attr {}
    public static final class color {}
    public static final class dimen {}
    public static final class drawable {}
    public static final class id {}
    public static final class layout {}
    public static final class string {}
    public static final class style {}
}
