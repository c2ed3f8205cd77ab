package com.zalremex.stub;

/** Registers the routes of every area of the stub backend. */
class Areas {
    static void registerAll(StubServer server) {
    }
}
