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
    private volatile int generation = 0;
    String pingMessage = "";
    int timerVal = -1;
    NAVLanguage NAV = new NAVLanguage();


    /**
     * current must reach lengthOfTask, the line count that go sets, for done() to return true.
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
        go(error, "", 1);
    }

    /**
     * Resets progress and starts a new worker that writes count lines. timerVal restarts at 1 for
     * the first status line.
     */
    synchronized void go(boolean error, String send, int count) {
        final int gen = ++generation;
        current = 0;
        lengthOfTask = count;
        statMessage = "";
        isError = error;
        pingMessage = send;
        timerVal = 1;
        final NavSwingWorker worker = new NavSwingWorker() {
            public Object construct() {
                return new ActualTask(gen);
            }
        };
        worker.start();
    }

    /**
     * Total amount of work.
     */
    synchronized int getLengthOfTask() {
        return lengthOfTask;
    }

    synchronized int getCurrent() {
        return current;
    }

    /**
     * Makes done() true, and the worker loop exits after its current sleep.
     */
    synchronized void stop() {
        current = lengthOfTask;
    }

    /**
     * Tell if the work is done.
     */
    synchronized boolean done() {
        if (current >= lengthOfTask)
            return true;
        else
            return false;
    }

    /**
     * Returns the lines written so far, or null
     * if the task never ran.
     */
    synchronized String getMessage() {
        return statMessage;
    }

    private synchronized boolean isRunning(int gen) {
        return gen == generation && current < lengthOfTask;
    }

    /**
     * The actual long running task.  This runs in a worker thread.
     */
    class ActualTask {
        /**
         * The whole loop runs inside the constructor, so construct() returns only once current
         * reaches lengthOfTask or go starts a newer run.
         */
        ActualTask(int gen) {
            while (isRunning(gen)) {
                try {
                    // An interrupt only cuts this sleep short. The loop keeps running.
                    Thread.sleep(500);
                    synchronized (NavLongTask.this) {
                    if (gen != generation) {
                        break;
                    }
                    if (isError) {
                        statMessage += timerVal + "  \t" + NAV.getProperty("Navisphere.NAV2229") + "\n";
                    } else {
                        statMessage += timerVal + " \t" + pingMessage + "  \t32" + "   \t1" + "   \t30\t\n";
                    }
                    timerVal++;
                    // One line per 500 ms tick; counted after the line is written, so done() is
                    // never true before the last line is there.
                    current++;
                    }

                } catch (InterruptedException e) {
                }
            }
        }
    }
}
