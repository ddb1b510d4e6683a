package kr.co.draralia.webappalba.m.script

interface AppScriptHandler {
    /**
     * Empty companion, so extension functions can be declared on AppScriptHandler.Companion.
     */
    companion object
}
