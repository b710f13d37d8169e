/*
 * Declares an empty class with no fields or methods.
 */
package com.syvavel.ttzlzq;

public class DataBindingInfo {
}
