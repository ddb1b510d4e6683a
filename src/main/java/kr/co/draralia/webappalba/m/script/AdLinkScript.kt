package kr.co.draralia.webappalba.m.script

interface AdLinkScript {
    /**
     * Empty companion, so extension functions can be declared on AdLinkScript.Companion.
     */
    companion object
}
