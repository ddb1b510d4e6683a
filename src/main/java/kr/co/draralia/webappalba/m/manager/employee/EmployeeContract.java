/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package kr.co.draralia.webappalba.m.manager.employee;

public abstract class EmployeeContract {
}
