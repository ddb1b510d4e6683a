package com.naver.gfpsdk.internal

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import com.naver.ads.util.Validate
import org.json.JSONObject

internal class AdCaller(
    requestFactory: RequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Class<out Annotation>, String?>,
) : BaseCaller<AdCallResponse>(requestFactory, cancellationToken, tags) {

    /**
     * JSONObject(body) throws JSONException on a malformed body, and checkNotNull throws when the
     * body yields no response; either exception goes back to BaseCaller.
     */
    override fun k(body: String): AdCallResponse {
        return Validate.checkNotNull(AdCallResponse.d(JSONObject(body)))
    }

}
