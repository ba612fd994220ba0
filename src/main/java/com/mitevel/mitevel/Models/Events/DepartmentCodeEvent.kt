/*
 * Pairs a department code with the screen it belongs to.
 */
package com.mitevel.mitevel.Models.Events

class DepartmentCodeEvent(var screen: String, var departmentCode: String)
