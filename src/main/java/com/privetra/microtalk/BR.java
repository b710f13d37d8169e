/*
 * Assigns the integer ids 0, 1 and 2 to the binding variable names _all, data and vm.
 */
package com.privetra.microtalk;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int vm = 2;
}
