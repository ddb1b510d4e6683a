package kr.co.draralia.webappalba.m.map.direction.holder

import androidx.recyclerview.widget.RecyclerView

import kr.co.draralia.webappalba.m.databinding.RouteSpaceEmptyItemBinding

/**
 * The spacer row between two sections of the route lists; it binds nothing.
 */
class SpaceItemHolder(
    binding: RouteSpaceEmptyItemBinding,
) : RecyclerView.ViewHolder(binding.root)
