package kr.co.draralia.webappalba.m;

/**
 * Empty: this module declares no data-binding variable ids.
 */
public class BR {
}
