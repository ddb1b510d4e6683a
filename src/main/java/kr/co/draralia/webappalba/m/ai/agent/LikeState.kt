/*
 * Ties each like state to the string code held in value.
 */
package kr.co.draralia.webappalba.m.ai.agent

enum class LikeState private constructor(val value: String) {
    NONE(""),
    UP("Y"),
    DOWN("N")
}
