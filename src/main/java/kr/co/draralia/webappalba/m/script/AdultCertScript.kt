package kr.co.draralia.webappalba.m.script

interface AdultCertScript {
    /**
     * Empty companion, so extension functions can be declared on AdultCertScript.Companion.
     */
    companion object
}
