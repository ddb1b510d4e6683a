/*
 * Declares an empty abstract base type with no members.
 */
package kr.co.draralia.webappalba.m.ai.agent;

public abstract class AiAgentBase {
}
