/*
 * Declares JobStore, an empty class with no members or behavior.
 */
package kr.co.draralia.webappalba.m.jobs.provider

class JobStore
