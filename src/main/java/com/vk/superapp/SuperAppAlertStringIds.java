/*
 * Three int constants, each inlined by javac wherever code reads it.
 */
package com.vk.superapp;

public final class SuperAppAlertStringIds {

    public static final int firstAlertRes = 2132084027;
    public static final int secondAlertRes = 2132084049;
    public static final int thirdAlertRes = 2132084052;
}
