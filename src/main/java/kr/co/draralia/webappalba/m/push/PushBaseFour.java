package kr.co.draralia.webappalba.m.push;

/**
 * Empty abstract class that declares no fields, methods or constructors.
 */
public abstract class PushBaseFour {

}
