package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

import java.util.Vector;

/**
 * Row names and default values of the disk properties tabs (general, errors, statistics).
 * The general rows named by NAV1090, NAV1935, NAV1304, NAV1305, ... are filled with the disk's
 * real state, capacity, RAID group and drive type by the panels that show them.
 */
public class NavParseDiscProp {

    NAVLanguage NAV = new NAVLanguage();

    Vector gName = new Vector();
    Vector gValue = new Vector();
    Vector errName = new Vector();
    Vector errValue = new Vector();
    Vector statName = new Vector();
    Vector statValue = new Vector();

    public NavParseDiscProp() {
        NAV.initResources();
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1090"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1109"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1935"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1307"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1304"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1305"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1217"), "");
        add(gName, gValue, NAV.getProperty("Navisphere.NAV1922"), "");

        add(errName, errValue, "Soft Read Errors", "0");
        add(errName, errValue, "Hard Read Errors", "0");
        add(errName, errValue, "Soft Write Errors", "0");
        add(errName, errValue, "Hard Write Errors", "0");

        add(statName, statValue, "Read Requests", "0");
        add(statName, statValue, "Write Requests", "0");
        add(statName, statValue, "Kbytes Read", "0");
        add(statName, statValue, "Kbytes Written", "0");
    }

    private void add(Vector names, Vector values, String name, String value) {
        names.addElement(name);
        values.addElement(value);
    }

    public Vector getGVectorNme() { return gName; }
    public Vector getGVectorVal() { return gValue; }
    public Vector getVectorNme() { return errName; }
    public Vector getVectorVal() { return errValue; }
    public Vector getSVectorNme() { return statName; }
    public Vector getSVectorVal() { return statValue; }
}
