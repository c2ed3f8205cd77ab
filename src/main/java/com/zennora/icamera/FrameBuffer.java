/*
 * Plain holder for one frame that the native library returns: the encoded bytes, a length and a
 * timestamp.
 */
package com.zennora.icamera;

public class FrameBuffer {
	
	public byte[] data;
	public int frame_len;
	public int timestamp;
	public FrameBuffer(){}	
	
}
