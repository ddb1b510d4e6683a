/*
 * Pairs each of the five sender kinds with a one-letter string code.
 */
package kr.co.draralia.webappalba.m.ai.agent

enum class SenderType private constructor(val value: String) {
    USER("U"),
    BOT("B"),
    SYSTEM("S"),
    WAITING("W"),
    UNKNOWN("N")
}
