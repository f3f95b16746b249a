package com.welnovik.data;

public final class R {
    private R() {
    }
}
