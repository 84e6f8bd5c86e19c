/*
 * Keeps a trial-period marker in license.dat, under the base file path, as a single serialized
 * object. createLicenseFile writes the fixed initial_text string. The first checkLicense call that
 * finds that string replaces it with the current date, and later calls pass only while the current
 * time lies between that date and one month after it. A missing file, an unreadable object, any
 * other string or any other type is reported as an Exception with a message.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LicenseCheck {
     public static final String file_name = "/license.dat";
      public static final String initial_text = "Acme License File";
      /**
       * Shared static state; each method sets it from the class's resource location before
       * building the file path, and it is null until then.
       */
      public static URL url ;
      public LicenseCheck() {
      }
    public static void createLicenseFile() {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            url = LicenseCheck.class.getResource( "LicenseCheck.class");
            // Overwrites any existing file, so calling this starts the trial period over.
            fos = new FileOutputStream( CommonUtility.getBaseFilePath(url,file_name ));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(initial_text);
            oos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void checkLicense() throws Exception {
        url = LicenseCheck.class.getResource( "LicenseCheck.class");
        // The existence test comes first, so a missing file gets its own message instead of a
        // file-not-found error.
        File f = new File(CommonUtility.getBaseFilePath(url,file_name));
        if (!f.exists()) {
            throw new Exception("License File not found!!");
        }

        FileInputStream fis = new FileInputStream(CommonUtility.getBaseFilePath(url,file_name));
        // An empty or non-serialized file already fails here with an I/O exception, before the
        // tampering checks below.
        ObjectInputStream ois = new ObjectInputStream(fis);
        Object o = null;
        try {
            // Any failure to read the object, such as a missing class or a corrupt stream, becomes
            // null and is reported as tampering.
            o = ois.readObject();
        } catch (Exception ex) {
            o = null;
        }
        if (o == null){
            throw new Exception("License File tampered!!");
        }

        if (o instanceof String) {
            String st = (String) o;
            if (st.equals(initial_text)) {
                // The input streams are closed before the same file is opened again for writing.
                ois.close();
                fis.close();
                FileOutputStream fos = new FileOutputStream(CommonUtility.getBaseFilePath(url,file_name));
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                // The first check records its own time as the start, so this call passes.
                Date today = new Date();
                oos.writeObject(today);
                oos.close();
                fos.close();
            } else {
                throw new Exception("License File tampered!!");
            }
        }
        else if (o instanceof Date) {
            Date d1 = (Date) o;
            Calendar c = new GregorianCalendar();
            c.setTime(d1);
            // GregorianCalendar clamps the day: a start on day 31 followed by a 30-day month ends
            // on day 30.
            c.add(Calendar.MONTH, 1);
            Date future = c.getTime();
            Date today = new Date();
            // A start time later than now, for example after the system clock has been set back,
            // also counts as expired.
            if (today.before(d1)) {
                throw new Exception("License expired!!");
            }
            if (today.after(future)){
                throw new Exception("License expired!!");
            }
        }
        else {
            throw new Exception("License File tampered!!");
        }
    }
    /**
     * Runs one check; any failure propagates out of main with its stack trace.
     */
    public static void main(String[] args) throws Exception {
        LicenseCheck.checkLicense();
    }
}
