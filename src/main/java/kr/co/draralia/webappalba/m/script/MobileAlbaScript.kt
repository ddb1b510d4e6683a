package kr.co.draralia.webappalba.m.script

interface MobileAlbaScript {
    /**
     * Empty companion, so extension functions can be declared on MobileAlbaScript.Companion.
     */
    companion object
}
