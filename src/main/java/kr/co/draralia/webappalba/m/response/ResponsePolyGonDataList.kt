/*
 * Holds a nullable list of named areas, each with a multipolygon geometry, x and y coordinate
 * strings, a line array and a code.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import java.util.ArrayList

@ResponseFields
class ResponsePolyGonDataList : Response() {

        var result : ArrayList<PolyGonData>? = null

        class PolyGonData {
            var mulitipolygon: PolyMultiMetry? = null
            var name: String = ""
            var lngx: String = ""
            var laty: String = ""
            var line: Array<String>? = null
            var code: String = ""
        }

        class PolyMultiMetry {
            var type: String = ""
            /**
             * Null until filled; three array levels wrap each DoubleArray.
             */
            var coordinates: Array<Array<Array<DoubleArray>>>? = null

        }

}
