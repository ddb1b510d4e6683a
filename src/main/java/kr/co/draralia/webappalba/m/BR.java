package kr.co.draralia.webappalba.m;

/**
 * Data-binding ids of this module. The binding classes hold their variable ids as numbers, so only
 * _all, the id that stands for "every property", is named here.
 */
public class BR {
  public static final int _all = 0;
}
