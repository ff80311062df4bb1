/*
 * Declares an empty class with no fields or methods.
 */
package com.telralio.chatai;

public class DataBindingTriggerClass {
}
