/*
 * Collects each clause in a list as the builder adds it; p then shuffles the list, runs x(false)
 * on every entry in that shuffled order, and only afterwards hands over to the superclass p.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    // Clauses collected by the builder; registered in random order when the select runs.
    private val clauses: MutableList<ClauseData> = ArrayList()

    private fun runClausesInRandomOrder() {
        try {
            clauses.shuffle()
            clauses.forEach { clauseData ->
                clauseData.x(false)
            }
        } finally {
            // Cleared even if x throws, so no entry carries into a later run.
            clauses.clear()
        }
    }

    override fun SelectClause0.a(block: suspend () -> R) {
        clauses.add(ClauseData(d(), a(), c(), i(), block, b()))
    }

    override fun <Q> SelectClause1<Q>.g(block: suspend (Q) -> R) {
        clauses.add(ClauseData(d(), a(), c(), null, block, b()))
    }

    override suspend fun p(): R {
        runClausesInRandomOrder()
        return super.p()
    }
}
