package kr.co.draralia.webappalba.m.ai.agent

/**
 * Request parameters travel as untyped maps, so keys and value types go unchecked at compile time.
 * Each call returns its outcome wrapped in HttpResult.
 */
interface AiAgentRepository {
    suspend fun loadButtons(input: Map<Any?, Any?>): HttpResult<List<AiAgentMessage.Button>>

    suspend fun loadMessages(input: Map<Any?, Any?>): HttpResult<List<AiAgentMessage>>

    suspend fun loadJobs(input: Map<Any?, Any?>): HttpResult<List<AiAgentMessage.Job>>

    suspend fun loadHistory(input: Map<Any?, Any?>): HttpResult<List<AiAgentHistory>>

    suspend fun deleteMessage(input: Map<Any?, Any?>): HttpResult<AiAgentResult>

    suspend fun clearHistory(): HttpResult<AiAgentResult>

    suspend fun sendMessage(input: Map<Any?, Any?>): HttpResult<AiAgentResult>

    suspend fun sendFeedback(input: Map<Any?, Any?>): HttpResult<AiAgentResult>

    suspend fun saveScrap(input: Map<Any?, Any?>): HttpResult<AiAgentResult>

    suspend fun updateLike(input: Map<Any?, Any?>): HttpResult<AiAgentResult>

    suspend fun applyJob(input: Map<Any?, Any?>): HttpResult<AiAgentResult>
}
