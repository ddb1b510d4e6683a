/*
 * Declares the suspend operations an AI agent chat needs from its data source: loading, sending
 * and reading messages, room info and tips, and setting comments, likes, notifications, scraps and
 * chat exit.
 */
package kr.co.draralia.webappalba.m.ai.agent

import kr.co.draralia.webappalba.m.response.ResponseAiAgentMessage
import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseAiAgentTipList
import kr.co.draralia.webappalba.m.response.ResponseSimple

/**
 * Request parameters travel as untyped maps, so keys and value types go unchecked at compile time.
 * Each call returns its outcome wrapped in Result.
 */
interface AiAgentRepository {
    suspend fun fetchAiAgentSetComment(params: Map<String, String>): Result<ResponseSimple>

    /**
     * Message-returning calls, this, the sleep message and send, share ResponseAiAgentMessage,
     * while status-only calls return ResponseSimple.
     */
    suspend fun fetchAiAgentGetMessages(params: Map<String, String>): Result<ResponseAiAgentMessage>

    suspend fun fetchAiAgentSleepMessage(params: Map<String, String>): Result<ResponseAiAgentMessage>

    suspend fun fetchAiChatExit(params: Map<String, String>): Result<ResponseSimple>

    suspend fun fetchAiAgentReadMessage(params: Map<String, String>): Result<ResponseSimple>

    /**
     * The only operation that takes no parameters.
     */
    suspend fun fetchAiAgentTipList(): Result<ResponseAiAgentTipList>

    suspend fun fetchAiAgentSetNotification(params: Map<String, String>): Result<ResponseSimple>

    suspend fun fetchAiAgentSetLike(params: Map<String, String>): Result<ResponseSimple>

    suspend fun fetchAiAgentSendMessage(params: Map<String, String>): Result<ResponseAiAgentMessage>

    suspend fun fetchAiAgentRoomInfo(params: Map<String, String>): Result<ResponseAiAgentRoomInfo>

    suspend fun fetchScrap(params: Map<String, String>): Result<ResponseSimple>
}
