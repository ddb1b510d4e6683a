/*
 * Declares an empty internal class that has no members, state or behaviour.
 */
package com.naver.gfpsdk.internal

internal class PlaceholderClass
