/*
 * Wraps the AI agent chat server calls (sending and loading messages, room info, tips, likes,
 * comments, notification and read state, leaving a room, and a scrap call) behind suspend
 * functions returning Result. Each method picks a handler class name, fills an HttpParams object
 * obtained from getInstance with values copied from the caller's string map, and hands both to
 * ServerApiDataSource.fetch. The generic response type of fetch is inferred from each method's
 * declared return type. The only shared state is the injected context and data source, and the
 * methods themselves impose no call order.
 */
package kr.co.draralia.webappalba.m.ai.agent

import android.content.Context
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponseAiAgentMessage
import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseAiAgentTipList
import kr.co.draralia.webappalba.m.response.ResponseSimple

/**
 * AI agent repository: each call builds [HttpParams] from the given map
 * (missing keys become empty strings) and runs the matching [HttpHandlers] handler
 * through [ServerApiDataSource].
 */
class AiAgentRepositoryImpl(
    private val context: Context,
    private val serverApiDataSource: ServerApiDataSource
) : AiAgentRepository {

    override suspend fun fetchAiAgentSetComment(params: Map<String, String>): Result<ResponseSimple> {
        // The handler is passed as the fully qualified name string of the nested HttpHandlers
        // type, not as an instance, so fetch resolves the handler from that name.
        val handler = HttpHandlers.AiAgentSetComment::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            // Map keys are matched exactly and case-sensitively, so a map holding only "msgidx" to
            // "12" sends msgidx "12" and an empty comment.
            msgidx = params["msgidx"] ?: ""
            comment = params["comment"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentGetMessages(params: Map<String, String>): Result<ResponseAiAgentMessage> {
        val handler = HttpHandlers.AiAgentGetMessages::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            // Both values are forwarded as raw strings without parsing, so a non-numeric startIdx
            // reaches the server unchanged; a key spelled "roomidx" would not match and roomIdx
            // would be sent empty.
            roomIdx = params["roomIdx"] ?: ""
            startIdx = params["startIdx"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    /**
     * Shares the ResponseAiAgentMessage result type with the get and send calls but needs only the
     * room index.
     */
    override suspend fun fetchAiAgentSleepMessage(params: Map<String, String>): Result<ResponseAiAgentMessage> {
        val handler = HttpHandlers.AiAgentSleepMessage::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            roomIdx = params["roomIdx"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiChatExit(params: Map<String, String>): Result<ResponseSimple> {
        // The method is named for chat exit but runs the AiAgentExit handler.
        val handler = HttpHandlers.AiAgentExit::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            roomIdx = params["roomIdx"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentReadMessage(params: Map<String, String>): Result<ResponseSimple> {
        val handler = HttpHandlers.AiAgentReadMessage::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            roomIdx = params["roomIdx"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentTipList(): Result<ResponseAiAgentTipList> {
        val handler = HttpHandlers.AiAgentTipList::class.java.name
        // No fields are set here, so the request carries only whatever getInstance already placed
        // in the params object.
        val httpParams = HttpParams.getInstance(context, null)
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentSetNotification(params: Map<String, String>): Result<ResponseSimple> {
        val handler = HttpHandlers.AiAgentSetNotice::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            // The noticeyn value is forwarded as given, with no check of its contents, and it is
            // paired with the AiAgentSetNotice handler.
            noticeyn = params["noticeyn"] ?: ""
            roomIdx = params["roomIdx"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentSetLike(params: Map<String, String>): Result<ResponseSimple> {
        val handler = HttpHandlers.AiAgentSetLike::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            msgidx = params["msgidx"] ?: ""
            likeyn = params["likeyn"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentSendMessage(params: Map<String, String>): Result<ResponseAiAgentMessage> {
        val handler = HttpHandlers.AiAgentSendMessage::class.java.name
        // Four fields are set for sending; any of them missing from the map is still sent, as an
        // empty string, rather than failing locally.
        val httpParams = HttpParams.getInstance(context, null).apply {
            adid = params["adid"] ?: ""
            roomIdx = params["roomIdx"] ?: ""
            agent = params["agent"] ?: ""
            content = params["content"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchAiAgentRoomInfo(params: Map<String, String>): Result<ResponseAiAgentRoomInfo> {
        val handler = HttpHandlers.AiAgentRoomInfo::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            adid = params["adid"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

    override suspend fun fetchScrap(params: Map<String, String>): Result<ResponseSimple> {
        // Uses the SyncScrapAdd handler with only adid set and returns a ResponseSimple.
        val handler = HttpHandlers.SyncScrapAdd::class.java.name
        val httpParams = HttpParams.getInstance(context, null).apply {
            adid = params["adid"] ?: ""
        }
        return serverApiDataSource.fetch(handler, httpParams)
    }

}
