/*
 * A generic interface extending JSONHelper that declares no members of its own, so T constrains
 * nothing.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.util.json.JSONHelper

internal interface JsonConvertible<T> : JSONHelper
