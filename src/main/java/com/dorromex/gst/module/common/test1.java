/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorromex.gst.module.common;

public class test1 {}
