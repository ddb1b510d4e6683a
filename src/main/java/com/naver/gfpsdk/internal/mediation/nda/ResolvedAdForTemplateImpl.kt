/*
 * Wraps a resolved ad as one slot of a slot template, passing RenderedAsset members it does not
 * override to the wrapped ad and adding slot position, count and binding.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.util.SizeF
import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotBinder
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate

internal data class ResolvedAdForTemplateImpl(
    val resolvedAd: ResolvedAd2,
    val slotPosition: Int,
    override val slotCount: Int,
    override val slotNativeTemplate: SlotNativeTemplate,
) : RenderedAsset by resolvedAd {


    override val slotIndex: Int
        get() {
            return slotPosition
        }

    /**
     * Each bindView call replaces this; being outside the constructor, slotBinding and slotSize
     * are ignored by the data class equals and hashCode.
     */
    override var slotBinding: SlotBinder.Binding? = null

    override var slotSize: SizeF? = null

    override fun bindView(viewGroup: ViewGroup): SlotBinder.Binding? {
        slotBinding = slotNativeTemplate.bindingFactory.invoke(viewGroup, this)
        return slotBinding
    }

}
