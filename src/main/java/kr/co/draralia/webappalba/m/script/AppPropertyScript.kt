package kr.co.draralia.webappalba.m.script

interface AppPropertyScript {
    /**
     * Empty companion, so extension functions can be declared on AppPropertyScript.Companion.
     */
    companion object
}
