/*
 * Tests a key-inspector canvas by starting the headless emulator once and then checking the first
 * frame's pixels and the text redrawn after simulated key presses. The launch step fills the
 * static display and canvas fields that both tests read.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class KeyInspectorTest {

    static DisplayAccess display;
    static KeyInspectorCanvas canvas;

    // stands in for the canvas's offscreen Graphics: keeps the lines of the last redraw
    static class Recorder extends Graphics {
        /**
         * fillRect clears this list, so after a redraw it holds only the strings drawn since the
         * last background fill.
         */
        final Vector lines = new Vector();

        public void setColor(int rgb) {
        }

        public void fillRect(int x, int y, int width, int height) {
            lines.removeAllElements();
        }

        public void drawString(String text, int x, int y, int anchor) {
            lines.addElement(text);
        }
    }

    @BeforeClass
    public static void launch() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "start"});
        // Polls up to 200 times at 50 ms each, about ten seconds, for the MIDlet's current
        // displayable; if none appears, canvas stays null.
        for (int i = 0; i < 200 && canvas == null; i++) {
            Thread.sleep(50);
            if (MIDletBridge.getMIDletAccess() != null) {
                display = MIDletBridge.getMIDletAccess().getDisplayAccess();
                canvas = (KeyInspectorCanvas) display.getCurrent();
            }
        }
    }

    @Test
    public void launchShowsTheInspectorFullScreenWithKeyZero() {
        assertTrue(display.isFullScreenMode());
        int width = canvas.getWidth();
        Image expected = Image.createImage(width, canvas.getHeight());
        Graphics g = expected.getGraphics();
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, canvas.getHeight());
        g.setColor(0);
        g.drawString("key: 0", 10, 10, canvas.textAnchor);
        // Only the band of rows 10 to 24 is compared, where the text is drawn at y 10, so each
        // buffer holds width times 15 pixels.
        int[] wanted = new int[width * 15];
        int[] shown = new int[width * 15];
        expected.getRGB(wanted, 0, width, 0, 10, width, 15);
        canvas.offscreenImage.getRGB(shown, 0, width, 0, 10, width, 15);
        assertArrayEquals(wanted, shown);
    }

    @Test
    public void eachKeyPressRedrawsCodeActionNameAndMeanings() throws Exception {
        // Drawing now goes to the Recorder, so each press returns that redraw's lines as one list
        // string.
        canvas.offscreenGraphics = new Recorder();
        assertEquals("[key: 53, getGameAction: 0, getKeyName: 5, KEY_NUM5]", press(53));
        assertEquals("[key: -1, getGameAction: 1, getKeyName: UP, UP]", press(-1));
        assertEquals("[key: 57, getGameAction: 12, getKeyName: 9, KEY_NUM9, GAME_D]", press(57));
        assertEquals("[key: 35, getGameAction: 0, getKeyName: POUND, KEY_POUND]", press(35));
        assertEquals("[key: -7, getGameAction: 0, getKeyName: SOFT2]", press(-7));
    }

    static String press(int key) throws InterruptedException {
        final Object done = new Object();
        // The lock is taken before queuing, so run cannot call notify until wait has released it,
        // and the signal is never lost.
        synchronized (done) {
            display.keyPressed(key);
            display.getDisplay().callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            // After a five-second timeout the lines are returned as they stand.
            done.wait(5000);
        }
        return ((Recorder) canvas.offscreenGraphics).lines.toString();
    }
}
