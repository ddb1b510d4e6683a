/*
 * Data class whose result defaults to "Y" and errMsg to empty, so equality compares these two
 * fields.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseServiceValidation(var result: String = "Y", var errMsg: String = ""): Response()
