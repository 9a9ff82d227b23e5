/**
 * Persistent data storage class for ranked scoreboard.
 */
public class Scoreboard {


    /**
     * Declare static members
     */
    static java.io.ByteArrayInputStream input;
    /**
     * The streams and buffer b are shared by all four load and save methods, and each call
     * overwrites them.
     */
    static java.io.ByteArrayOutputStream output;
    static java.io.DataInputStream des;
    static java.io.DataOutputStream ds;
    /**
     * Six parallel name and score slots, which start as A–F with score 0. saveScores sorts them in
     * descending order, so an entry written to the last slot moves up past any lower scores.
     */
    static String playerNames[] = new String[]{"A", "B", "C", "D", "E", "F",};
    static int playerScores[] = new int[]{0, 0, 0, 0, 0, 0};
    static javax.microedition.rms.RecordStore recordstore;
    static javax.microedition.rms.RecordStore recordstore2;
    static byte b[];
    /**
     * Starts at 1 and is replaced by loadLevel when a level record exists.
     */
    static int unlockedLevel = 1;


    /**
     * Helper method to sort scores
     */
    static void sortScores(String[] playerNames, int[] playerScores) {

        // Exchange sort in descending order. Each swap moves the name with its score, so pairs
        // stay together. For example, scores {0, 50, 20} become {50, 20, 0}.
        for (int i = 0; i < playerScores.length - 1; i++) {
            for (int j = i + 1; j < playerScores.length; j++) {
                if (playerScores[i] < playerScores[j]) {
                    int temp = 0;
                    String tempStr = "";
                    temp = playerScores[i];
                    playerScores[i] = playerScores[j];
                    playerScores[j] = temp;
                    tempStr = playerNames[i];
                    playerNames[i] = playerNames[j];
                    playerNames[j] = tempStr;
                }

            }
        }

    }

    /**
     * Saves RMS data
     */
    static void saveScores(String[] playerNames, int[] playerScores) {

        try {

            // Passing true creates the store "rms1" if it does not exist yet.
            recordstore = javax.microedition.rms.RecordStore.openRecordStore("rms1", true);

            output = new java.io.ByteArrayOutputStream();
            ds = new java.io.DataOutputStream(output);

            // Sort scores
            sortScores(playerNames, playerScores);

            // The record layout is six pairs in sorted order, each an int score followed by a UTF
            // name. loadScores reads back the same layout.
            for (int i = 0; i < playerNames.length; i++) {

                ds.writeInt(playerScores[i]);
                ds.writeUTF(playerNames[i]);

            }

            b = output.toByteArray();

            // The first record added to an empty store gets ID 1, so the setRecord and getRecord
            // calls can always use record 1.
            if (recordstore.getNumRecords() > 0) {
                recordstore.setRecord(1, b, 0, b.length);
            } else {
                recordstore.addRecord(b, 0, b.length);
            }

            recordstore.closeRecordStore();

            ds = null;
            output = null;

        } catch (Exception e) {

            // A failed save is only printed, and the in-memory tables still hold the sorted
            // values. A store left open by a failed write is closed.
            System.out.println("Exception caught " + e);
            try {
                recordstore.closeRecordStore();
            } catch (Exception notOpen) {
            }

        }

    }

    /**
     * Loads RMS data
     */
    static void loadScores(String[] playerNames, int[] playerScores) {

        try {

            recordstore = javax.microedition.rms.RecordStore.openRecordStore("rms1", true);

            if (recordstore.getNumRecords() > 0) {

                b = recordstore.getRecord(1);
                input = new java.io.ByteArrayInputStream(b);
                des = new java.io.DataInputStream(input);

                for (int i = 0; i < playerNames.length; i++) {

                    // The count comes from the array length. If a record holds fewer pairs, an
                    // EOFException is thrown after the earlier slots have already been
                    // overwritten.
                    playerScores[i] = des.readInt();
                    playerNames[i] = des.readUTF();

                }

                des = null;
                input = null;

            }

            recordstore.closeRecordStore();

        } catch (Exception e) {

            System.out.println("Exception caught " + e);

        }


    }

    /**
     * Saves level data
     */
    static void saveLevel() {

        try {

            // A separate store holds one record containing a single int, the unlocked level.
            recordstore2 = javax.microedition.rms.RecordStore.openRecordStore("bgs40level", true);

            output = new java.io.ByteArrayOutputStream();
            ds = new java.io.DataOutputStream(output);

            ds.writeInt(unlockedLevel);

            b = output.toByteArray();

            // Same rule as saveScores: the first save adds record 1, and later saves overwrite it.
            if (recordstore2.getNumRecords() > 0) {

                recordstore2.setRecord(1, b, 0, b.length);

            } else {

                recordstore2.addRecord(b, 0, b.length);

            }

            recordstore2.closeRecordStore();

            ds = null;
            output = null;

        } catch (Exception e) {

            System.out.println("Exception caught " + e);
            try {
                recordstore2.closeRecordStore();
            } catch (Exception notOpen) {
            }

        }

    }


    /**
     * Loads level data
     */
    static void loadLevel() {

        try {

            recordstore2 = javax.microedition.rms.RecordStore.openRecordStore("bgs40level", true);

            if (recordstore2.getNumRecords() > 0) {

                b = recordstore2.getRecord(1);

                input = new java.io.ByteArrayInputStream(b);
                des = new java.io.DataInputStream(input);

                // Without a record, unlockedLevel keeps its previous value, which is 1 at start.
                unlockedLevel = des.readInt();

                des = null;
                input = null;

            }

            recordstore2.closeRecordStore();

        } catch (Exception e) {

            System.out.println("Exception caught " + e);

        }

    }


}
