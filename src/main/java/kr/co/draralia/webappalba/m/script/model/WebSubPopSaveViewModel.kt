/*
 * Carries params and onload strings, and as a data class it gets value equality.
 */
package kr.co.draralia.webappalba.m.script.model

data class WebSubPopSaveViewModel(
    @JvmField var params: String = "",
    @JvmField var onload: String = "",
)
