/*
 * Runs command lines in one sh or su process. Each line is written to its stdin, followed by exit,
 * and stdout and stderr are read to the end before the exit code is taken. Output lines are joined
 * without separators, so lines "a" and "b" become "ab". Every failure is logged and still returns
 * a CommandResult.
 */
package com.fenrino.adas;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils {

    public ShellUtils() {
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        return execCommands(new String[]{command}, isRoot);

    }

    public static CommandResult execCommands(String[] commands, boolean isRoot) {
        int result = -1;
        // Null or empty input returns exitCode -1 with null outputs and starts no process.
        if (commands == null || commands.length == 0) {
            return new CommandResult();
        }

        Process process = null;
        DataOutputStream os = null;
        BufferedReader errRes = null;
        BufferedReader inRes = null;
        StringBuilder errMsg = null;
        StringBuilder inMsg = null;
        CommandResult commandResult = new CommandResult();
        try {
            // su needs a rooted device. If the shell cannot start, exec throws and the result
            // keeps exitCode -1.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped; the others are encoded in the platform default
                // charset.
                if (command == null) {
                    continue;
                }
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // exit closes the shell after the last command, so both streams reach end-of-file and
            // the reads finish.
            os.writeBytes("exit\n");
            os.flush();
            errMsg = new StringBuilder();
            inMsg = new StringBuilder();
            String inLine;
            inRes = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errRes = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // Both pipes are read before waitFor, the error one on its own thread, so a command
            // that fills either pipe can still finish.
            final BufferedReader errReader = errRes;
            final StringBuilder errText = errMsg;
            Thread errThread = new Thread() {
                @Override
                public void run() {
                    String errLine;
                    try {
                        while ((errLine = errReader.readLine()) != null) {
                            errText.append(errLine);
                        }
                    } catch (IOException e) {
                        Log.e("CommandExecution", String.valueOf(e.getMessage()));
                    }
                }
            };
            errThread.start();
            while ((inLine = inRes.readLine()) != null) {
                inMsg.append(inLine);
            }
            // Joined before errMsg is read, so the error text is complete.
            errThread.join();
            result = process.waitFor();
            commandResult.exitCode = result;
            commandResult.output = inMsg.toString();
            commandResult.errorOutput = errMsg.toString();
            Log.i("CommandExecution", commandResult.exitCode + " | " + 
            		commandResult.output + " | " + commandResult.errorOutput);
        } catch (IOException e) {
            if (e.getMessage() != null) {
                Log.e("CommandExecution", e.getMessage());
            } else {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e("CommandExecution", e.getMessage());
            } else {
                e.printStackTrace();
            }
        } finally {
            // The streams are closed and the process destroyed on every path, including failures.
            try {
                if (os != null) {
                    os.close();
                }
                if (inRes != null) {
                    inRes.close();
                }
                if (errRes != null) {
                    errRes.close();
                }
            } catch (IOException e) {
                if (e.getMessage() != null) {
                    Log.e("CommandExecution", e.getMessage());
                } else {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return commandResult;
    }


}
