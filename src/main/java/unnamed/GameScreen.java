/*
 * Canvas that passes each key, pointer, size and visibility event to the matching static
 * BaseRenderer method along with its owner, and runs a loop that idles on BaseRenderer's shared
 * lock until stopped. setStopped ends that loop and wakes it through the same lock. commandAction
 * handles the owner's text box: it shows the owner's displayable again, stores the text on OK, and
 * then stops the loop.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Polling interval canvas 
 * 
 *
 */
final class GameScreen extends GameCanvas implements Runnable, CommandListener {
  
  /**
   * Aborted?
   */
  private boolean stopped;
  /**
   * Local graphics for this instance.
   */
  private Graphics cachedGraphics;
  /**
   * The owner renderer.
   */
  private final BaseRenderer owner;
  
  public final void run() {
    while (!stopped) {
      synchronized (BaseRenderer.getLock()) {
        {
          try {
            // Waiting needs the lock held, which the synchronized block gives; the 50 ms limit
            // makes the loop recheck stopped at least that often even if no notify comes.
            BaseRenderer.getLock().wait(50);
          }
          catch(InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }


  public final void setStopped(boolean newStopped) {
    this.stopped = newStopped;
    synchronized (BaseRenderer.getLock()) {
      // Wakes a thread waiting in run so it sees the new flag at once instead of after the rest of
      // its 50 ms wait.
      BaseRenderer.getLock().notify();
    }
  }
  
  public final void commandAction(Command command, Displayable displayable) {
    // Commands from any other displayable are ignored here.
    if (displayable == owner.textBox) { 
      BaseRenderer.display.setCurrent(BaseRenderer.getDisplayable(owner));
      if (command == BaseRenderer.okCommand) {
        String val = owner.textBox.getString();
        GraphicsBackend.storeText(owner.textTarget, val);
      }
      // Clearing the text box and stopping the loop happen for every command on the box, while
      // only OK stores the text.
      owner.textBox = null;
      ((GameScreen)BaseRenderer.getDisplayable(owner)).setStopped(true);
    }
  }
  
  GameScreen(BaseRenderer owner) {
    super(false);
    this.owner = owner;
  }
  /**
   * Gets the graphics for this canvas.
   * @return the graphics
   */
  public final Graphics getGraphics() {
    // The canvas graphics are fetched once and the same object is returned on later calls.
    if (cachedGraphics == null) {
      cachedGraphics = super.getGraphics();
    }
    return (cachedGraphics);
  }
  
  protected final void keyPressed(int keycode) {
    BaseRenderer.keyPressed(owner, keycode);
  }
  
  protected final void keyReleased(int keycode) {
    BaseRenderer.keyReleased(owner, keycode);
  }
  
  protected final void pointerDragged(int x, int y) {
    BaseRenderer.pointerDragged(owner, x, y);
  }
  
  protected final void pointerPressed(int x, int y) {
    BaseRenderer.pointerPressed(owner, x, y);
  }
  
  protected final void pointerReleased(int x, int y) {
    BaseRenderer.pointerReleased(owner, x, y);
  }
  
  protected final void sizeChanged(int w, int h) {
    BaseRenderer.sizeChanged(owner, w, h);
  }

  protected final void hideNotify() {
    BaseRenderer.hideNotify(owner);
  }
  
  protected final void showNotify() {
    BaseRenderer.showNotify(owner);
  }
}
