package kr.co.draralia.webappalba.m.map.direction.holder

import androidx.recyclerview.widget.RecyclerView

import kr.co.draralia.webappalba.m.databinding.RouteTopEmptyItemBinding

/**
 * The empty row at the top of the route lists; the saved-route list sizes it.
 */
class TopEmptyHolder(
    private val binding: RouteTopEmptyItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(): RouteTopEmptyItemBinding = binding
}
