/*
 * Reports whether the check succeeded and whether replacing the answer is allowed.
 */
package com.mitevel.mitevel.Models.Events

class CheckIfAnswerCanBeReplacedEvent(var isSuccess:Boolean, var isReplacementAllowed:Boolean)
