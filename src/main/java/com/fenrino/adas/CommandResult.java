/*
 * Filled by ShellUtils; exitCode stays -1 and the outputs stay null when a run fails.
 */
package com.fenrino.adas;

public class CommandResult {


	public int exitCode = -1;
	public String output;
	public String errorOutput;

	public CommandResult(){

	}

}
