/*
 * Field-only marker annotation with no members; runtime retention lets reflection read it.
 */
package kr.co.draralia.webappalba.m.annotations

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FinalParam
