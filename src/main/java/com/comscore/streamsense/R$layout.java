/*
 * Maps the layout resource name main to a fixed integer id.
 */
package com.comscore.streamsense;

public final class R$layout {
    public R$layout() {}
    public static int main=0x7f020000;
}
