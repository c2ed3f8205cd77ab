/*
 * Holds a LocationService reference; run does nothing.
 */
package com.zalremex.service;

class IdleRunnable implements Runnable{
    final LocationService service;

    IdleRunnable(LocationService inService) {
        this.service = inService;
    }

    @Override
    public void run() {
    }
}
