/*
 * Hands the recent-job list to a RecentJobRepository, passing each read, add and remove straight
 * through unchanged.
 */
package kr.co.draralia.webappalba.m.jobs

class RecentJobDelegate(private val recentJobRepository: RecentJobRepository) {

    val recentJobIds: String
        get() = recentJobRepository.getRecentJobIds()

    fun addRecentJob(id: String) {
        recentJobRepository.addRecentJob(id)
    }

    fun removeRecentJob(id: String) {
        recentJobRepository.removeRecentJob(id)
    }
}
