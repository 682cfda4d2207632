/*
 * Drives a headless MicroEmulator run of the MIDlet for the tests. start launches it on a daemon
 * thread and returns once the image selector is current. key and command act on the current
 * displayable through MicroEmulator's display access, and screen paints the current GameCanvas
 * into an image so its colours can be read. From class load on, standard output is copied into one
 * shared buffer that start clears, so each test can search what the MIDlet and the stubs print.
 * waitFor polls a condition every 50 ms for up to 10 seconds, and the other waits are built on it.
 */
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: starts IQThanksgivingMMS in MicroEmulator's headless device inside the test JVM
 * and uses it as a person would, by keys and commands. What the JVM prints is kept for reading.
 */
class Phone {

    /**
     * Key codes as handed to the display's keyPressed: the tests use RIGHT and LEFT to step
     * through pictures and SELECT to choose an item.
     */
    static final int RIGHT = -4, LEFT = -3, SELECT = -5;

    /**
     * Written by whichever thread prints and read by the tests, so every access locks on this
     * buffer.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Kept before System.setOut replaces System.out, so the copying stream can still write to the
     * terminal.
     */
    private static final PrintStream console = System.out;

    static {
        // Each byte goes to the terminal and to printed; the true argument turns on autoflush for
        // println.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    // the colours of the placeholder pictures /1.png to /5.png
    private static final int[] PICTURE_COLOURS = {0xC85014, 0xE6AA28, 0x783C1E, 0x5A8C32, 0xAA1E1E};

    /**
     * Clearing printed first means a test's searches see only what was printed after its own
     * start.
     */
    static void start() {
        synchronized (printed) {
            printed.reset();
        }
        Thread main = new Thread(() -> Headless.main(new String[] {"--usesystemclassloader",
                "IQThanksgivingMMS", "--propertiesjad", "IQThanksgivingMMS.jad"}));
        // A daemon thread, so a MIDlet that never ends does not keep the test JVM alive.
        main.setDaemon(true);
        main.start();
        waitFor("the image selector", () -> current() instanceof ImageSelectCanvas);
    }

    static String printed() {
        synchronized (printed) {
            return new String(printed.toByteArray());
        }
    }

    static DisplayAccess display() {
        // This is null until MicroEmulator has a MIDlet, so current() can be polled while start-up
        // is still running.
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return access == null ? null : access.getDisplayAccess();
    }

    static Displayable current() {
        return display() == null ? null : display().getCurrent();
    }

    /**
     * Sends a press and then a release, the pair that one key stroke produces.
     */
    static void key(int code) {
        display().keyPressed(code);
        display().keyReleased(code);
    }

    /** Chooses the command with this label on the current screen. */
    static void command(String label) {
        // Searches the commands shown on the current screen and takes the first whose label
        // matches exactly.
        Enumeration e = display().getCurrentUI().getCommandsUI().elements();
        while (e.hasMoreElements()) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            if (c.getLabel().equals(label)) {
                display().commandAction(c, current());
                return;
            }
        }
        // Fails the test when the current screen has no command with that label.
        throw new AssertionError("no command " + label + " on " + current());
    }

    /** What the current canvas shows: its pixels' colours, row by row. */
    static int[] screen() {
        // Throws ClassCastException unless the current screen is a GameCanvas.
        GameCanvas canvas = (GameCanvas) current();
        int width = canvas.getWidth(), height = canvas.getHeight();
        Image screen = Image.createImage(width, height);
        canvas.paint(screen.getGraphics());
        int[] rgb = new int[width * height];
        screen.getRGB(rgb, 0, width, 0, 0, width, height);
        // Drops the alpha byte so the values compare with plain 0xRRGGBB constants such as
        // PICTURE_COLOURS.
        for (int i = 0; i < rgb.length; ++i) {
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    /**
     * Repaints the whole canvas on each call. The index is row-major, so on a 240-pixel-wide
     * canvas x = 10, y = 2 gives 2 * 240 + 10 = 490.
     */
    static int pixel(int x, int y) {
        return screen()[y * current().getWidth() + x];
    }

    /**
     * picture is 1-based, so picture 1 is matched by checking the centre pixel against
     * PICTURE_COLOURS[0].
     */
    static void waitForPicture(final int picture) {
        waitFor("picture " + picture, () -> current() instanceof ImageSelectCanvas
                && pixel(current().getWidth() / 2, current().getHeight() / 2) == PICTURE_COLOURS[picture - 1]);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * An exception thrown by the condition fails the wait at once, wrapped in an AssertionError,
     * instead of being retried. The timeout's own AssertionError is passed on unchanged.
     */
    static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.holds()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what + "; current: " + current());
                }
                Thread.sleep(50);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
