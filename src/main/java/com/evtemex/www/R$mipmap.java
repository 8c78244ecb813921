/*
 * Holds a single mipmap resource ID, type byte 0x03, entry zero.
 */
package com.evtemex.www;

public final class R$mipmap {
    public static final int ic_launcher=0x7f030000;
  }
