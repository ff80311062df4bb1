/*
 * Holds integer ids for bindable properties, read back by the mapper.
 */
package com.telralio.chatai;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
