/*
 * Gson TypeToken that keeps the full generic map type at runtime, so Gson can build that nested
 * map despite erasure.
 */
package kr.co.draralia.webappalba.m.activities

import com.google.gson.reflect.TypeToken

import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete

class MigrateMixDongTypeToken :
    TypeToken<HashMap<String, ArrayList<ResponseCodeAutoComplete.SearchItem>>>()
