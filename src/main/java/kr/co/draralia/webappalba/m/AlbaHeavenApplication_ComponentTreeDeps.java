/*
 * An empty package-private class that declares no members and has no behavior.
 */
package kr.co.draralia.webappalba.m;

class AlbaHeavenApplication_ComponentTreeDeps {

}
