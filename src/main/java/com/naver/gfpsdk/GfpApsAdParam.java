/*
 * Holds APS bid values and flattens them into one encoded string of key:value pairs for an ad
 * request.
 */
package com.naver.gfpsdk;

import android.net.Uri;

import com.naver.ads.util.CollectionUtils;
import com.naver.ads.util.StringUtils;
import com.naver.gfpsdk.internal.Joiner;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class contains APS(Amazon Publisher Service) Ad parameters.
 */
public class GfpApsAdParam implements Serializable {

    public String crid;

    public int width;

    public int height;

    public Map extraParams;

    /**
     * Builds a key to value-list map, then writes each usable entry as encodedKey:encodedValues,
     * separated by commas. HashMap iteration means the pair order is not fixed.
     */
    public String toQueryString() {

        Map<String, List<String>> param = new HashMap<>();
        if (StringUtils.isNotBlank(crid)) {
            param.put("crid", Collections.singletonList(crid));
        }
        // sz is always present, e.g. width 320 and height 50 give "320x50"; Locale.US keeps the
        // digits ASCII.
        param.put("sz", Collections.singletonList(String.format(Locale.US, "%dx%d", width, height)));
        // extraParams, when set, is merged after crid and sz, so its entries replace them on a key clash.
        if (extraParams != null) {
            param.putAll(extraParams);
        }

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, List<String>> entry : param.entrySet()) {
            // Entries with a blank key or an empty value list are skipped, and first ensures no
            // comma leads the result.
            if (StringUtils.isNotBlank(entry.getKey()) && CollectionUtils.isNotEmpty(entry.getValue())) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                sb.append(Uri.encode(entry.getKey()));
                sb.append(":");
                // List values are joined with '|' before encoding, so ["a","b"] under key k
                // becomes k:a%7Cb.
                sb.append(Uri.encode(Joiner.on('|').joinIterable(entry.getValue())));
            }
        }
        return sb.toString();
    }
}
