/*
 * An AdapterException built from its three constructor values, whose message reports the
 * exception's network value as blacklisted.
 */
package com.naver.gfpsdk.internal

internal class BlacklistedProviderStatus(
    renderType: AdNetwork,
    creativeType: AdFormat,
    productType: AdType
) : AdapterException(renderType, creativeType, productType) {
    override val message: String
        get() = "Ad Provider[$network] Blacklisted"
}
