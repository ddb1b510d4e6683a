package kr.co.draralia.webappalba.m.script

interface WebViewLink {
    /**
     * Empty companion, so extension functions can be declared on WebViewLink.Companion.
     */
    companion object
}
