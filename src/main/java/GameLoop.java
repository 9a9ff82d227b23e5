/**
 * An endless repaint thread with no exit condition.
 */
class GameLoop extends Thread {

    BigGameSafari_SE1 game;

    /**
     * Constructor.
     */
    GameLoop(BigGameSafari_SE1 game) {

        this.game = game;

    }

    /**
     * When an object implementing interface Runnable is used to create a
     * thread, starting the thread causes the object's run method to be called
     * in that separately executing thread.
     */
    public void run() {

        // Allows at most about 16 repaints per second, one every 60 ms plus the time of the
        // repaint request.
        while (true) {

            // repaint the visible canvas
            try {

                // Only the main canvas or the game screen is repainted; other screens are left
                // alone.
                if (game.display.getCurrent() == game.canvas) {

                    game.canvas.repaint();

                } else if (game.display.getCurrent() == game.gameState) {

                    game.gameState.repaint();

                }

                // throttle back to avoid monopolizing CPU
                Thread.sleep(60);

            } catch (Exception ex) {

                // An exception is printed and the loop carries on.
                System.out.println("Exception caught " + ex);

            }
        }
    }
}
