package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

/**
 * This class can be used to represent a long task, which can be monitored.
 */
public class NavLongTask {
    private int current = 0;
    private int lengthOfTask;
    private String statMessage;
    private boolean isError = false;
    String pingMessage = "";
    int timerVal = -1;
    NAVLanguage NAV = new NAVLanguage();


    /**
     * current must reach 1000 for done() to return true.
     */
    NavLongTask() {
        /*
          The number of actions to perform
         */
        lengthOfTask = 1000;
        NAV.initResources();
    }


    /**
     * Starts the task.
     */
    void go(boolean error) {
        go(error, "");
    }

    /**
     * Resets progress and starts a new worker. timerVal restarts at 1 for the first status line.
     */
    void go(boolean error, String send) {
        current = 0;
        isError = error;
        pingMessage = send;
        timerVal = 1;
        final NavSwingWorker worker = new NavSwingWorker() {
            public Object construct() {
                return new ActualTask();
            }
        };
        worker.start();
    }

    /**
     * Total amount of work.
     */
    int getLengthOfTask() {
        return lengthOfTask;
    }

    int getCurrent() {
        return current;
    }

    /**
     * Makes done() true, and the worker loop exits after its current sleep.
     */
    void stop() {
        current = lengthOfTask;
    }

    /**
     * Tell if the work is done.
     */
    boolean done() {
        if (current >= lengthOfTask)
            return true;
        else
            return false;
    }

    /**
     * Returns the most recent status message, or null
     * if no message is available.
     */
    String getMessage() {
        return statMessage;
    }

    /**
     * The actual long running task.  This runs in a worker thread.
     */
    class ActualTask {
        /**
         * The whole loop runs inside this constructor, so construct() returns only once current
         * reaches lengthOfTask.
         */
        ActualTask() {
            while (current < lengthOfTask) {
                try {
                    // An interrupt only cuts this sleep short. The loop keeps running.
                    Thread.sleep(500);
                    // Adds 0–99 per 500 ms tick. Even at 99 per tick, reaching 1000 takes 11 ticks
                    // (about 5.5 s), and smaller steps make it longer.
                    current += (int) (Math.random() * 100);
                    if (current > lengthOfTask) {
                        current = lengthOfTask;
                    }
                    if (isError) {
                        statMessage = timerVal + "  \t" + NAV.getProperty("Navisphere.NAV2229");
                    } else {
                        statMessage = timerVal + " \t" + pingMessage + "  \t32" + "   \t1" + "   \t30\t";
                    }
                    timerVal++;

                } catch (InterruptedException e) {
                }
            }
        }
    }
}
