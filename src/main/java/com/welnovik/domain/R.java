package com.welnovik.domain;

public final class R {
    private R() {}

}
