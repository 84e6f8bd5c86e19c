package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavAllocateLogPanel;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.util.Enumeration;

/**
 * Write-intent-log allocation opened from the mirror dialogs (NavAllocateIntentLogFrame): the job of
 * NavAllocateLogPanel. intendLog is true when the system already has its write intent log (a
 * LUN_PV_Lun01 child ending "Write Intent Log]"); then nothing is allocated. On Yes of the confirm
 * dialog (showSuccesDialog) the LUNs are allocated and reported; the frame is closed by the
 * success dialog.
 */
public class NavAllocateIntentLogPanel extends NavAllocateLogPanel
{
    public boolean intendLog;
    public NavAllocateIntentLogFrame frame;

    public NavAllocateIntentLogPanel(NavAllocateIntentLogFrame frame, NavTreeXmlDAO storageDAO)
    {
        super(frame, storageDAO);
        this.frame = frame;
        url = getClass().getResource("NavAllocateIntentLogPanel.class");
        NavTreeXmlDAO privateFolder = CommonUtility.getObjectById(this.storageDAO, "LUN_PV_Lun01");
        for (Enumeration e = privateFolder == null ? null : privateFolder.children(); e != null && e.hasMoreElements();)
            if (((NavTreeXmlDAO) e.nextElement()).getName().indexOf("Write Intent Log]") != -1)
                intendLog = true;
        if (intendLog)
            tblLuns.setEnabled(false);
    }

    public void showSuccesDialog()
    {
        updateAllocate();
        super.showSuccesDialog();
    }
}
