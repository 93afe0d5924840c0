/*
 * Maps the string resource name app_name to a fixed integer id.
 */
package com.comscore.streamsense;

public final class R$string {
    public R$string() {}
    public static int app_name=0x7f030000;
}
