package com.fenrino.adas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A command whose output is more than a pipe holds still finishes, with all of its output. */
@RunWith(RobolectricTestRunner.class)
public class ShellUtilsTest {

    @Test(timeout = 30000)
    public void longOutputOnEitherStream() {
        CommandResult out = ShellUtils.execCommand("head -c 200000 /dev/zero | tr '\\0' x", false);
        assertEquals(0, out.exitCode);
        assertEquals(200000, out.output.length());
        CommandResult err = ShellUtils.execCommand("head -c 200000 /dev/zero | tr '\\0' x >&2", false);
        assertEquals(200000, err.errorOutput.length());
    }
}
