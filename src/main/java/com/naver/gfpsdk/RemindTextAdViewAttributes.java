/*
 * Declares an attribute class holding only an empty nested static Builder.
 */
package com.naver.gfpsdk;

public class RemindTextAdViewAttributes {

  public static final class Builder {}
}
