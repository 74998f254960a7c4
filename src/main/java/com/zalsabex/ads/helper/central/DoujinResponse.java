/*
 * Load result that pairs a response type with the comics it delivered; both fields are fixed at
 * construction.
 */
package com.zalsabex.ads.helper.central;

import com.zalsabex.ads.api.ResponseType;
import com.zalsabex.ads.model.Comic;

import java.util.List;

public class DoujinResponse {

    public final ResponseType responseType;
    public final List<Comic> itemList;

    /**
     * Leaves itemList null, so readers must check it before use.
     */
    public DoujinResponse(ResponseType responseType) {
        this(responseType, null);
    }

    public DoujinResponse(ResponseType responseType, List<Comic> itemList) {
        this.responseType = responseType;
        this.itemList = itemList;
    }
}
