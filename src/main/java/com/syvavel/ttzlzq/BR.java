/*
 * Numeric ids of binding variables; InnerBrLookup in DataBinderMapperImpl maps them back to names.
 */
package com.syvavel.ttzlzq;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int vm = 2;
}
