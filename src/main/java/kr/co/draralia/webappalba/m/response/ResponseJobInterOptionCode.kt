/*
 * Models a response holding group code/name pairs and option entries, where each option ties an
 * option code and name to its group code.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import java.io.Serializable

@ResponseFields
class ResponseJobInterOptionCode: Response(), Serializable {

    /**
     * Nullable, unlike OPCD, so readers must null-check it even though it starts as an empty list.
     */
    @JvmField var GRCD : MutableList<GRCDInter>? = ArrayList()
    @JvmField var OPCD : ArrayList<OPCDInter> = ArrayList()

    inner class OPCDInter : Serializable {
        @JvmField var isCheck = false
        @JvmField var GRCD = ""
        @JvmField var GRNM = ""
        @JvmField var OPCD = ""
        @JvmField var OPNM = ""
    }
    inner class GRCDInter : Serializable {
        var GRCD = ""
        var GRNM = ""
    }
}
