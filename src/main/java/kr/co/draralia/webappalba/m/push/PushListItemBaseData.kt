/*
 * Lets list rows and date section entries share one adapter list.
 */
package kr.co.draralia.webappalba.m.push

interface PushListItemBaseData{
	fun isItem():Boolean
	fun isSection():Boolean

}
