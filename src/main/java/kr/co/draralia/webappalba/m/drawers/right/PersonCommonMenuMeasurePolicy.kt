/*
 * Measures and places ConstraintLayout children through a Measurer2 driven by the inline DSL
 * constraint set. Reading state before measuring and secondState after it ties this measurement to
 * both states. A change to either one triggers a new measure.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class PersonCommonMenuMeasurePolicy(
	private val state: MutableState<*>,
	private val measurer: Measurer2,
	private val dsl: ConstraintSetForInlineDsl,
	private val count: Int,
	private val secondState: MutableState<*>
	) : MeasurePolicy {

	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
		// performMeasure fills this map with each child's Placeable. The placement block later
		// hands the map to performLayout, which positions each child.
		val ref = mutableMapOf<Measurable, Placeable>()

		// The state reads make this measurement run again when either state changes
		state.value
		val size = measurer.performMeasure(constraints, layoutDirection, dsl, measurables, ref, count)

		secondState.value
		return layout(size.width, size.height)
		{ with(measurer) { performLayout(measurables, ref) } }
	}
}
