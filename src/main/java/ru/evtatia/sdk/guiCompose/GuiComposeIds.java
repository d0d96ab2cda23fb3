/*
 * Holds four public final int constants that callers read by name; javac copies their values into
 * callers at compile time.
 */
package ru.evtatia.sdk.guiCompose;

public final class GuiComposeIds {

    public final static int firstId = 2131296261;
    public final static int secondId = 2131296262;
    public final static int thirdId = 2131296263;
    public final static int fourthId = 2131296264;
}
