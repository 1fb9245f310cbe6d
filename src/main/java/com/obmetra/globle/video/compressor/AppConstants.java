/*
 * Empty final class with a public no-argument constructor and no members.
 */
package com.obmetra.globle.video.compressor;

public final class AppConstants { 
	
	public AppConstants() {
	}
}
