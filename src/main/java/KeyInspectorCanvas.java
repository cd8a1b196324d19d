/*
 * Shows which key codes a device sends: on each key press the canvas repaints an offscreen image
 * with the raw code, its game action, its key name and every matching digit, star, pound or
 * game-action constant. The image is then copied to the screen by paint. The offscreen image and
 * its graphics are shared between the drawing code and paint.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class KeyInspectorCanvas
    extends Canvas {

    int textAnchor = Graphics.TOP | Graphics.LEFT;

    Graphics offscreenGraphics;
    Image offscreenImage;

    public KeyInspectorCanvas() {
        // The image is sized from the canvas dimensions at construction time and is not recreated
        // afterwards.
        offscreenImage = Image.createImage(this.getWidth(), this.getHeight());
        offscreenGraphics = offscreenImage.getGraphics();

        this.setFullScreenMode(true);

        // Draws the first screen with code 0, which matches none of the digit, star or pound
        // constants.
        showKeyInfo(0);
    }

    private void showKeyInfo(int key) {
        offscreenGraphics.setColor(0xffffff);
        offscreenGraphics.fillRect(0,0,this.getWidth(),this.getHeight());

        offscreenGraphics.setColor(0);
        offscreenGraphics.drawString("key: " + key, 10, 10, textAnchor);

        // The -999 value stays when getGameAction throws for a code it does not accept, so no
        // game-action label matches and the getGameAction line is not drawn.
        int gameAction = -999;
        try {
            gameAction = getGameAction(key);
            offscreenGraphics.drawString("getGameAction: " + gameAction, 10, 25, textAnchor);
        } catch (Exception e) {
        }

        try {
            // If getKeyName throws, its line is simply left out.
            offscreenGraphics.drawString("getKeyName: " + getKeyName(key), 10, 40, textAnchor);
        } catch (Exception e) {
        }

        // place all meanings to this vector
        Vector info = new Vector();

        // digit keys
        for (int k = Canvas.KEY_NUM0; k <= Canvas.KEY_NUM9; k++) {
            if (key == k) {
                // The digit codes are consecutive, so the difference gives the digit, e.g.
                // KEY_NUM7 minus KEY_NUM0 is 7.
                info.addElement("KEY_NUM" + (k-Canvas.KEY_NUM0));
            }
        }

        // star and pound
        if (key == Canvas.KEY_STAR) {
            info.addElement("KEY_STAR");
        }
        if (key == Canvas.KEY_POUND) {
            info.addElement("KEY_POUND");
        }

        // gameActions
        if (gameAction == Canvas.UP) {
            info.addElement("UP");
        }
        if (gameAction == Canvas.DOWN) {
            info.addElement("DOWN");
        }
        if (gameAction == Canvas.LEFT) {
            info.addElement("LEFT");
        }
        if (gameAction == Canvas.RIGHT) {
            info.addElement("RIGHT");
        }
        if (gameAction == Canvas.FIRE) {
            info.addElement("FIRE");
        }
        if (gameAction == Canvas.GAME_A) {
            info.addElement("GAME_A");
        }
        if (gameAction == Canvas.GAME_B) {
            info.addElement("GAME_B");
        }
        if (gameAction == Canvas.GAME_C) {
            info.addElement("GAME_C");
        }
        if (gameAction == Canvas.GAME_D) {
            info.addElement("GAME_D");
        }

        offscreenGraphics.setColor(0x0aaaaa);
        for (int m = 0; m <= info.size()-1; m++) {
            // Labels start at y 65 and step 15 pixels down, one per match.
            offscreenGraphics.drawString(info.elementAt(m).toString(), 10, 65 + m * 15, textAnchor);
        }

        repaint();
    }

    protected final void paint(Graphics g) {
        g.drawImage(offscreenImage, 0,0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Only presses are handled, so each new press replaces the previous screen.
     */
    protected final void keyPressed(int key) {
        showKeyInfo(key);
    }
}
