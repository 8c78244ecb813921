/*
 * Holds the three menu resource IDs, all with type byte 0x0e and entries zero through two.
 */
package com.evtemex.www;

public final class R$menu {
    public static final int context_contact_list=0x7f0e0000;
    public static final int menu_picker=0x7f0e0001;
    public static final int menu_preview=0x7f0e0002;
  }
