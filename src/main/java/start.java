/*
 * MIDlet entry point that puts a new key-inspection canvas on the display each time startApp runs;
 * pausing and destroying do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class start
    extends MIDlet {

    protected final void startApp() throws MIDletStateChangeException {
        Display.getDisplay(this).setCurrent(new KeyInspectorCanvas());
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) throws
        MIDletStateChangeException {
    }
}
