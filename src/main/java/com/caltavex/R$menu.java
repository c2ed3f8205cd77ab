/*
 * Maps the single menu resource, menu_main, to its integer ID.
 */
package com.caltavex;

public final class R$menu {
    public static final int menu_main=2131558401;
}
