/*
 * emit only forwards to handlePair, so each collected pair is checked once; (true, false), (false,
 * true) and (true, true) do nothing.
 */
package kr.co.draralia.webappalba.m.detail.popup

import kotlinx.coroutines.flow.FlowCollector

/**
 * 전달된 두 값이 모두 false 이면 콜백을 호출합니다.
 */
internal class PairCollector(
    private val onBothFalse: () -> Unit,
) : FlowCollector<Pair<Boolean, Boolean>> {

    suspend fun handlePair(pair: Pair<Boolean, Boolean>) {
        if (!pair.first && !pair.second) onBothFalse()
    }

    override suspend fun emit(value: Pair<Boolean, Boolean>) = handlePair(value)
}
