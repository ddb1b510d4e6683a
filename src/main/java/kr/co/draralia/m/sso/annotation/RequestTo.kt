/*
 * Runtime-visible marker annotation for classes, with no parameters.
 */
package kr.co.draralia.m.sso.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RequestTo
