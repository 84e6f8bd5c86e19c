package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.util.Vector;

/**
 * Create-remote-mirror panel used when the dialog is opened on a storage system of the Local
 * Domain (NavCreateRemoteMirrorFrame with the tree flag): the same job as NavCreateRemoteMirrorPanel,
 * so it is that panel under the name the frame and NavPopConfirmDialog expect (m_s_isConfirm,
 * runner, showSuccesDialog are inherited), listing all the storage system's LUNs to choose from.
 */
public class NavCreateRemoteMirrorTreePanel extends NavCreateRemoteMirrorPanel
{
    public NavCreateRemoteMirrorTreePanel(NavCreateRemoteMirrorFrame frame, NavTreeXmlDAO selected_group)
    {
        super(frame, selected_group);
    }

    /** Opened on a storage system, not on a LUN: the table keeps every LUN of the system. */
    protected Vector FilterSelectedLun(Vector vecFresh, int iDataCol, String sMetaLun)
    {
        return vecFresh;
    }
}
