/*
 * Holds no attribute resource ids; it has only an empty public constructor.
 */
package com.comscore.streamsense;

public final class R$attr {
    public R$attr() {}
}
