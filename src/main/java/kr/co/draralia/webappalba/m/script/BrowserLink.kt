package kr.co.draralia.webappalba.m.script

interface BrowserLink {
    /**
     * Empty companion, so extension functions can be declared on BrowserLink.Companion.
     */
    companion object
}
