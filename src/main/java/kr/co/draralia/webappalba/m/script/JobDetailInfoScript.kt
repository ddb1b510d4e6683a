package kr.co.draralia.webappalba.m.script

/**
 * No members and no companion object; usable only as a type.
 */
interface JobDetailInfoScript {
}
