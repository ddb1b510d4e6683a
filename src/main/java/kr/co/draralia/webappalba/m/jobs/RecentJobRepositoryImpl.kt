/*
 * Implements RecentJobRepository by forwarding each call to RecentViewedJobs, so ID checks,
 * ordering and expiry all come from there.
 */
package kr.co.draralia.webappalba.m.jobs

class RecentJobRepositoryImpl(private val recentViewedJobs: RecentViewedJobs) : RecentJobRepository {

    override fun getRecentJobIds(): String {
        return recentViewedJobs.getRecentJobIds()
    }

    override fun addRecentJob(id: String) {
        recentViewedJobs.addJob(id)
    }

    override fun removeRecentJob(id: String) {
        recentViewedJobs.removeJob(id)
    }
}
