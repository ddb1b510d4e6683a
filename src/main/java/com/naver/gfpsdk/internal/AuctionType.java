/*
 * Two auction kinds with lowercase codes; toString is not overridden, so it prints the uppercase
 * constant name.
 */
package com.naver.gfpsdk.internal;

public enum AuctionType {

    C2S("c2s"),
    S2S("s2s");

    public static AuctionType[] allValues() {
        return new AuctionType[] {
                C2S,
                S2S
        };
    }

    public final String code;

    AuctionType(String code) {
        this.code = code;
    }
}
