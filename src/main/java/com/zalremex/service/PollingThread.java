/*
 * Thread whose run calls service.poll once.
 */
package com.zalremex.service;

/**
 * 轮询线程
 */
class PollingThread extends Thread{
    final PollingService service;
    PollingThread(PollingService inService) {
        this.service = inService;
    }
    @Override 
    public void run() {
        service.poll();
    }
}
