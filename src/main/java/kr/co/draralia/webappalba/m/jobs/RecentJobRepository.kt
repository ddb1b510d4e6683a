package kr.co.draralia.webappalba.m.jobs

/**
 * Repository for managing recent job IDs in the app.
 */
interface RecentJobRepository {
    /**
     * All IDs come back as a single string rather than a list.
     */
    fun getRecentJobIds(): String
    fun addRecentJob(id: String)
    fun removeRecentJob(id: String)
}
