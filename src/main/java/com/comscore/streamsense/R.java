package com.comscore.streamsense;

public final class R {
}
