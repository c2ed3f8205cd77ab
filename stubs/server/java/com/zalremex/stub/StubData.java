package com.zalremex.stub;

/** The stub backend's in-memory data; each area of the backend keeps its tables here. */
public class StubData {

    /** Forgets everything, so each run and test starts empty. */
    public void clear() {
    }
}
